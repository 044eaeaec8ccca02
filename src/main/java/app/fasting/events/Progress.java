/*
 * Field-free DayLogItem singleton; equals accepts any Progress, and the fixed hashCode keeps every
 * instance hashing alike.
 */
package app.fasting.events;

public final class Progress extends DayLogItem {
    public static final Progress INSTANCE = new Progress();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Progress;
    }

    @Override
    public final int hashCode() {
        return -1145081076;
    }

    @Override
    public final String toString() {
        return "Progress";
    }
}
