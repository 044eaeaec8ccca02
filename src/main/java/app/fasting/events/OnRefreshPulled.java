/*
 * Field-free CalendarEvent singleton; any two OnRefreshPulled objects are equal and share one
 * fixed hash, so they act as INSTANCE.
 */
package app.fasting.events;

public final class OnRefreshPulled extends CalendarEvent {
    public static final OnRefreshPulled INSTANCE = new OnRefreshPulled();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnRefreshPulled;
    }

    @Override
    public final int hashCode() {
        return -1215507433;
    }

    @Override
    public final String toString() {
        return "OnRefreshPulled";
    }
}
