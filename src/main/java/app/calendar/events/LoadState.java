/*
 * Base type for the calendar's load states, such as Progress and Error.
 */
package app.calendar.events;

public abstract class LoadState {
}
