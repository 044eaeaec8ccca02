/*
 * Event carrying one int week position and compared by value: two events are equal exactly when
 * weekPosition matches, and hashCode is Integer.hashCode of it, which is the int itself, so
 * CalendarScrolled(3) hashes to 3.
 */
package app.fasting.events;

public final class CalendarScrolled extends CalendarEvent {
    public final int weekPosition;

    public CalendarScrolled(int weekPosition) {
        this.weekPosition = weekPosition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalendarScrolled)) {
            return false;
        }
        CalendarScrolled scrolled = (CalendarScrolled) other;
        return this.weekPosition == scrolled.weekPosition;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.weekPosition);
    }

    @Override
    public final String toString() {
        // For weekPosition 3 the result is CalendarScrolled(weekPosition=3).
        StringBuilder builder = new StringBuilder();
        builder.append("CalendarScrolled(weekPosition=");
        builder.append(this.weekPosition);
        builder.append(")");
        return builder.toString();
    }
}
