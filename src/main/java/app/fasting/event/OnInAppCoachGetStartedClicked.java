/*
 * A screen event with no payload whose instances are all equal, because equals checks only the
 * type.
 */
package app.fasting.event;

public final class OnInAppCoachGetStartedClicked extends ScreenEvent {
    public static final OnInAppCoachGetStartedClicked instance = new OnInAppCoachGetStartedClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null does not pass instanceof, so equals(null) returns false.
        if (!(o instanceof OnInAppCoachGetStartedClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every instance returns this one constant, so equal objects hash alike.
        return -1315705856;
    }

    @Override
    public final String toString() {
        return "OnInAppCoachGetStartedClicked";
    }
}
