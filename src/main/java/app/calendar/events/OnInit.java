/*
 * Stateless calendar event, shared through one static instance.
 */
package app.calendar.events;

public final class OnInit extends CalendarEvent {
    public static final OnInit instance = new OnInit();

    @Override
    public final String toString() {
        return "OnInit";
    }

    @Override
    public final int hashCode() {
        return 12080380;
    }

    /**
     * Any OnInit equals any other, which matches the fixed hash above.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof OnInit;
    }
}
