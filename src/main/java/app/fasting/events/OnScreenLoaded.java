/*
 * Field-free CalendarEvent singleton; equals accepts any OnScreenLoaded and the fixed hashCode
 * keeps all instances hashing alike.
 */
package app.fasting.events;

public final class OnScreenLoaded extends CalendarEvent {
    public static final OnScreenLoaded INSTANCE = new OnScreenLoaded();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof OnScreenLoaded;
    }

    @Override
    public final int hashCode() {
        return -339403559;
    }

    @Override
    public final String toString() {
        return "OnScreenLoaded";
    }
}
