/*
 * A screen event with no payload, compared by type only, so all instances are equal to the shared
 * one.
 */
package app.fasting.event;

public final class OnNext10SecClicked extends ScreenEvent {
    public static final OnNext10SecClicked instance = new OnNext10SecClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null fails instanceof, so equals(null) returns false.
        if (!(o instanceof OnNext10SecClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant is returned for all instances, matching equals.
        return -2029701242;
    }

    @Override
    public final String toString() {
        return "OnNext10SecClicked";
    }
}
