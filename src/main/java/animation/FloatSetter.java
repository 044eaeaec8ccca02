/*
 * Single-method callback that receives a float value.
 */
package animation;

public interface FloatSetter {
    void setValue(float value);
}
