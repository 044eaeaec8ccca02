/*
 * Abstract root of the status values, such as Required and NoneStatus.
 */
package app.dashboard2;

public abstract class Status {
}
