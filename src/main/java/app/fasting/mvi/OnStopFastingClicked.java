/*
 * Fasting event with no data for a stop-fasting click, shared through INSTANCE. equals accepts any
 * instance of the type, so the fixed hash stays consistent with it.
 */
package app.fasting.mvi;

public final class OnStopFastingClicked extends FastingEvent {
    public static final OnStopFastingClicked INSTANCE;

    static {
        INSTANCE = new OnStopFastingClicked();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnStopFastingClicked)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return 775556388;
    }

    @Override
    public final String toString() {
        return "OnStopFastingClicked";
    }
}
