/*
 * Event pairing a day timestamp with an isEmpty flag; both fields take part in equals and
 * hashCode, and the timestamp is compared first.
 */
package app.fasting.events;

public final class OnDayIsEmptyChanged extends CalendarEvent {
    public final long dayTimestamp;
    public final boolean isEmpty;

    /**
     * Arguments come as (isEmpty, dayTimestamp), the reverse of the field and toString order, so
     * callers must not swap them.
     */
    public OnDayIsEmptyChanged(boolean isEmpty, long dayTimestamp) {
        this.dayTimestamp = dayTimestamp;
        this.isEmpty = isEmpty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnDayIsEmptyChanged)) {
            return false;
        }
        OnDayIsEmptyChanged changed = (OnDayIsEmptyChanged) other;
        if (this.dayTimestamp != changed.dayTimestamp) {
            return false;
        }
        return this.isEmpty == changed.isEmpty;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.dayTimestamp);
        boolean value = this.isEmpty;
        if (value) {
            value = true;
        }
        // Combines the fields as Long.hashCode(dayTimestamp) * 31 plus 1 or 0; timestamp 5 with
        // isEmpty true gives 5 * 31 + 1 = 156.
        return (result * 31) + (value ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnDayIsEmptyChanged(dayTimestamp=");
        builder.append(this.dayTimestamp);
        builder.append(", isEmpty=");
        builder.append(this.isEmpty);
        builder.append(")");
        return builder.toString();
    }
}
