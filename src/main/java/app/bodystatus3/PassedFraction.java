/*
 * FractionValue whose shared PASSED instance carries 1.0f.
 */
package app.bodystatus3;

public final class PassedFraction extends FractionValue {

    public static final PassedFraction PASSED = new PassedFraction(1.0f);

    public PassedFraction(float value) {
        super(value);
    }

    /**
     * Equality ignores the stored value, so new PassedFraction(0.25f) equals PASSED. The fixed
     * hash code keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassedFraction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1839146860;
    }

    @Override
    public final String toString() {
        return "Passed";
    }
}
