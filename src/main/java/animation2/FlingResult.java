/*
 * An immutable pair of distance and velocity coefficients, as returned by
 * CubicBezierEasing.computeFling, compared by value.
 */
package animation2;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0. hashCode uses the
        // matching bit-based Float.hashCode, so results that are equal here also hash alike.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0
                && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlingResult(distanceCoefficient=");
        sb.append(this.distanceCoefficient);
        sb.append(", velocityCoefficient=");
        return app.bundling.ComposeHelpers.appendFloatAndChar(sb, this.velocityCoefficient, ')');
    }
}
