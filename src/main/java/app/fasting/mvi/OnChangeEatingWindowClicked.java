/*
 * Fasting event with no data for a change-eating-window click, shared through INSTANCE. Equality
 * holds for any instance of the type, and the text form is the class name.
 */
package app.fasting.mvi;

public final class OnChangeEatingWindowClicked extends FastingEvent {
    public static final OnChangeEatingWindowClicked INSTANCE;

    static {
        INSTANCE = new OnChangeEatingWindowClicked();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnChangeEatingWindowClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because all instances are equal.
        return 1359431292;
    }

    @Override
    public final String toString() {
        return "OnChangeEatingWindowClicked";
    }
}
