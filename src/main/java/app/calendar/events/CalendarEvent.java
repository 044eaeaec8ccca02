/*
 * Common base for the calendar screen's events, each one a UiEvent.
 */
package app.calendar.events;

import app.state4.UiEvent;

public abstract class CalendarEvent implements UiEvent {
}
