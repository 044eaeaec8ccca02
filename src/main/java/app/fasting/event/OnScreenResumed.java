/*
 * A screen event that carries no data; equality depends only on the type, so every instance equals
 * the shared one.
 */
package app.fasting.event;

public final class OnScreenResumed extends ScreenEvent {
    public static final OnScreenResumed instance = new OnScreenResumed();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(o instanceof OnScreenResumed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant shared by all instances, consistent with equals.
        return -522405491;
    }

    @Override
    public final String toString() {
        return "OnScreenResumed";
    }
}
