/*
 * Field-free CalendarEffect singleton; equals accepts any instance of this class and hashCode is a
 * fixed constant, so every instance is interchangeable with INSTANCE.
 */
package app.fasting.events;

public final class MoveToProfileScreen extends CalendarEffect {
    public static final MoveToProfileScreen INSTANCE = new MoveToProfileScreen();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MoveToProfileScreen;
    }

    @Override
    public final int hashCode() {
        return 202005577;
    }

    @Override
    public final String toString() {
        return "MoveToProfileScreen";
    }
}
