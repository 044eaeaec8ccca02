/*
 * Empty final class with no fields or methods of its own.
 */
package app.fasting.model;

public final class ReservedMarker {

}
