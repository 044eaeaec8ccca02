/*
 * A screen event with no payload; all instances compare equal because only the type is tested.
 */
package app.fasting.event;

public final class OnScreenPaused extends ScreenEvent {
    public static final OnScreenPaused instance = new OnScreenPaused();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other event types give false here.
        if (!(o instanceof OnScreenPaused)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant for all instances, matching equals.
        return 199347896;
    }

    @Override
    public final String toString() {
        return "OnScreenPaused";
    }
}
