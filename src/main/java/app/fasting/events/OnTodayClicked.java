/*
 * Field-free CalendarEvent singleton; equals accepts any OnTodayClicked and hashCode is a fixed
 * constant, so all instances act as one value.
 */
package app.fasting.events;

public final class OnTodayClicked extends CalendarEvent {
    public static final OnTodayClicked INSTANCE = new OnTodayClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnTodayClicked;
    }

    @Override
    public final int hashCode() {
        return -1303621906;
    }

    @Override
    public final String toString() {
        return "OnTodayClicked";
    }
}
