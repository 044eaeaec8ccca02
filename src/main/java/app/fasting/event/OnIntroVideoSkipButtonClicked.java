/*
 * A screen event that carries no data; because equals checks only the type, every instance equals
 * every other.
 */
package app.fasting.event;

public final class OnIntroVideoSkipButtonClicked extends ScreenEvent {
    public static final OnIntroVideoSkipButtonClicked instance = new OnIntroVideoSkipButtonClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null and other event types reach this branch and give false.
        if (!(o instanceof OnIntroVideoSkipButtonClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same fixed constant for each instance, so equal objects share a hash.
        return -365798935;
    }

    @Override
    public final String toString() {
        return "OnIntroVideoSkipButtonClicked";
    }
}
