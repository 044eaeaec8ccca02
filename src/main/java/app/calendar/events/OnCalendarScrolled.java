/*
 * Calendar event that carries the int weekPosition reached by a scroll. Equality and hashing use
 * only that position, so two events for the same week compare equal, and position 3 prints as
 * OnCalendarScrolled(weekPosition=3).
 */
package app.calendar.events;

public final class OnCalendarScrolled extends CalendarEvent {
    public final int weekPosition;

    public OnCalendarScrolled(int weekPosition) {
        this.weekPosition = weekPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OnCalendarScrolled)) return false;
        OnCalendarScrolled that = (OnCalendarScrolled) other;
        return this.weekPosition == that.weekPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.weekPosition);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnCalendarScrolled(weekPosition=").append(this.weekPosition).append(")").toString();
    }
}
