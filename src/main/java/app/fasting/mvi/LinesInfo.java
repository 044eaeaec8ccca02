/*
 * Immutable value holding a start angle and a sweep angle, with equality, hashing and text all
 * based on both fields.
 */
package app.fasting.mvi;

public final class LinesInfo {
    public final float startAngel;
    public final float sweepAngel;

    public LinesInfo(float startAngel, float sweepAngel) {
        super();
        this.startAngel = startAngel;
        this.sweepAngel = sweepAngel;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        LinesInfo that;
        if (this == other) {
        } else if (!(other instanceof LinesInfo)) {
            result = false;
        } else {
            that = ((LinesInfo) other);
            // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
            // -0.0f, which keeps equals consistent with Float.hashCode.
            if (Float.compare(this.startAngel, that.startAngel) != 0) {
                result = false;
            } else if (Float.compare(this.sweepAngel, that.sweepAngel) != 0) {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields with multiplier 31, so swapped pairs such as (1, 2) and (2, 1)
        // usually hash differently.
        return (Float.hashCode(this.startAngel) * 0x1F) + Float.hashCode(this.sweepAngel);
    }

    @Override
    public final String toString() {
        return "LinesInfo(startAngel=" + this.startAngel + ", sweepAngel=" + this.sweepAngel + ")";
    }
}
