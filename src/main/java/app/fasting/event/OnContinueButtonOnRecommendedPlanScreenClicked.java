/*
 * A data-free screen event whose equality is decided by type alone; any two instances compare
 * equal, so callers can compare against the shared instance.
 */
package app.fasting.event;

public final class OnContinueButtonOnRecommendedPlanScreenClicked extends ScreenEvent {
    public static final OnContinueButtonOnRecommendedPlanScreenClicked instance = new OnContinueButtonOnRecommendedPlanScreenClicked();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check also turns away null, so equals(null) is false.
        if (!(o instanceof OnContinueButtonOnRecommendedPlanScreenClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same constant is returned for every instance, matching equals.
        return -1807150867;
    }

    @Override
    public final String toString() {
        return "OnContinueButtonOnRecommendedPlanScreenClicked";
    }
}
