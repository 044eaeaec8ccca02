/*
 * A screen event that carries no data, with equality by type alone, so every instance matches the
 * shared instance.
 */
package app.fasting.event;

public final class OnRecommendedPlanScreenLoad extends ScreenEvent {
    public static final OnRecommendedPlanScreenLoad instance = new OnRecommendedPlanScreenLoad();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null argument fails this check, so equals returns false.
        if (!(o instanceof OnRecommendedPlanScreenLoad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each instance returns this single constant, which keeps hashing in line with equals.
        return -1100333704;
    }

    @Override
    public final String toString() {
        return "OnRecommendedPlanScreenLoad";
    }
}
