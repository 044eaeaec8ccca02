/*
 * Abstract holder of one float, fixed at construction and read through getValue.
 */
package app.bodystatus3;

public abstract class FractionValue {
    public final float value;

    public FractionValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }
}
