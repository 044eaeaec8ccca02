/*
 * Abstract, field-free subtype of CalendarEffect, so each of its subclasses is also an Effect.
 */
package app.fasting.events;

public abstract class CalendarState extends CalendarEffect {
}
