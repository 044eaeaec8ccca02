/*
 * A screen event with no payload; any instance equals any other instance of this class, so the
 * shared instance can stand in for all of them.
 */
package app.fasting.event;

public final class OnContinueButtonOnChoosePlanScreenClicked extends ScreenEvent {
    public static final OnContinueButtonOnChoosePlanScreenClicked instance = new OnContinueButtonOnChoosePlanScreenClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Null or another event type ends up here and gives false.
        if (!(o instanceof OnContinueButtonOnChoosePlanScreenClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed constant for every instance, so objects that compare equal also hash equal.
        return 1693258181;
    }

    @Override
    public final String toString() {
        return "OnContinueButtonOnChoosePlanScreenClicked";
    }
}
