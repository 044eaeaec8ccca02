/*
 * A screen event that carries one float progress value. Equality and hashing both follow Float's
 * own semantics, so they stay consistent with each other for every value, including NaN and signed
 * zero.
 */
package app.fasting.event;

public final class OnVideoProgressPercentChanged extends ScreenEvent {
    /**
     * Stored as given; no range is enforced.
     */
    public final float progressPercent;

    public OnVideoProgressPercentChanged(float progressPercent) {
        this.progressPercent = progressPercent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnVideoProgressPercentChanged)) {
            return false;
        }
        OnVideoProgressPercentChanged other = (OnVideoProgressPercentChanged) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, which a plain
        // == comparison would not do.
        return Float.compare(progressPercent, other.progressPercent) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode follows the same bit-level view as Float.compare, so values that compare
        // equal also hash equal.
        return Float.hashCode(progressPercent);
    }

    @Override
    public final String toString() {
        // String concatenation formats the float with Float.toString, so 50.0f appears as 50.0.
        return "OnVideoProgressChanged(currentDurationInPercent=" + progressPercent + ")";
    }
}
