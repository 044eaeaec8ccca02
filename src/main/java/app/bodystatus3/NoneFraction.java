/*
 * FractionValue whose shared NONE instance carries 0.0f.
 */
package app.bodystatus3;

public final class NoneFraction extends FractionValue {

    public static final NoneFraction NONE = new NoneFraction(0.0f);

    public NoneFraction(float value) {
        super(value);
    }

    /**
     * Equality checks only the type, so new NoneFraction(0.5f) equals NONE. The constant hash code
     * keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoneFraction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1011922228;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
