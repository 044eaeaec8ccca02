/*
 * Fasting event with no data for a change-time click, shared through INSTANCE, which is built at
 * class load. Any two instances are equal, and the hash is a constant.
 */
package app.fasting.mvi;

public final class OnChangeTimeClicked extends FastingEvent {
    public static final OnChangeTimeClicked INSTANCE;

    static {
        INSTANCE = new OnChangeTimeClicked();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnChangeTimeClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 1529036137;
    }

    @Override
    public final String toString() {
        return "OnChangeTimeClicked";
    }
}
