/*
 * Stateless calendar event with a shared static instance. Every OnMealApplied equals every other
 * one, and all of them return the same fixed hash constant.
 */
package app.calendar.events;

public final class OnMealApplied extends CalendarEvent {
    public static final OnMealApplied instance = new OnMealApplied();

    @Override
    public final String toString() {
        return "OnMealApplied";
    }

    @Override
    public final int hashCode() {
        return 1953173966;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OnMealApplied;
    }
}
