/*
 * Stateless calendar event reached through its static instance. Any two OnTodayClicked objects are
 * equal and share one constant hash, so a fresh one matches the shared instance.
 */
package app.calendar.events;

public final class OnTodayClicked extends CalendarEvent {
    public static final OnTodayClicked instance = new OnTodayClicked();

    @Override
    public final String toString() {
        return "OnTodayClicked";
    }

    @Override
    public final int hashCode() {
        return 555718812;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OnTodayClicked;
    }
}
