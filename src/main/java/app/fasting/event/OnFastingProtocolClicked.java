/*
 * A screen event with no fields; any two instances compare equal, so the shared instance
 * represents them all.
 */
package app.fasting.event;

public final class OnFastingProtocolClicked extends ScreenEvent {
    public static final OnFastingProtocolClicked instance = new OnFastingProtocolClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails instanceof and returns false.
        if (!(o instanceof OnFastingProtocolClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant for every instance, as equality by type requires.
        return 2104900615;
    }

    @Override
    public final String toString() {
        return "OnFastingProtocolClicked";
    }
}
