/*
 * Field-free CalendarEvent singleton; equals accepts any OnProfileClicked and hashCode is a fixed
 * constant, so all instances act as INSTANCE.
 */
package app.fasting.events;

public final class OnProfileClicked extends CalendarEvent {
    public static final OnProfileClicked INSTANCE = new OnProfileClicked();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnProfileClicked;
    }

    @Override
    public final int hashCode() {
        return -1444401786;
    }

    @Override
    public final String toString() {
        return "OnProfileClicked";
    }
}
