/*
 * Stateless calendar event exposed as a static instance. equals accepts any OnRetryClicked, and
 * hashCode returns one fixed constant, so all instances behave as one value.
 */
package app.calendar.events;

public final class OnRetryClicked extends CalendarEvent {
    public static final OnRetryClicked instance = new OnRetryClicked();

    @Override
    public final String toString() {
        return "OnRetryClicked";
    }

    @Override
    public final int hashCode() {
        return 1575994197;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OnRetryClicked;
    }
}
