package app.fasting.events;

public abstract class DayEntry {
    /**
     * dayId is boxed and may be null; timestamp is a primitive.
     */
    public final Integer dayId;
    public final long timestamp;

    public DayEntry(Integer dayId, long timestamp) {
        this.dayId = dayId;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
