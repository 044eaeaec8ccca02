/*
 * Color space that clamps the x, y and z components to [-2, 2] on each conversion, which matches
 * the bounds that its min and max methods report for any component index.
 */
package graphics.colorspace;

import androidx.compose.ui.graphics.a_2;

import ranges.IntRangeFactory;

public final class ClampedFloatColorSpace extends ColorSpaceValue {

    /**
     * coerceIn pins out-of-range values to the nearest bound, so 3.5 becomes 2.0 while -0.5 is
     * unchanged.
     */
    public static float clamp(float f) {
        float f3;
        f3 = IntRangeFactory.coerceIn(f, -2.0f, 2.0f);
        return f3;
    }

    @Override // graphics.colorspace.ColorSpaceValue
    public final float getMaxValue(int n) {
        return 2.0f;
    }

    @Override // graphics.colorspace.ColorSpaceValue
    public final float getMinValue(int n) {
        return -2.0f;
    }

    @Override // graphics.colorspace.ColorSpaceValue
    public final long toXy(float f, float f2, float f3) {
        long lng;
        float f4;
        float f5;
        f4 = ClampedFloatColorSpace.clamp(f);
        f5 = ClampedFloatColorSpace.clamp(f2);
        // x goes into the high 32 bits, y into the low 32 bits
        lng = Float.floatToRawIntBits(f4);
        // The mask stops a negative y's sign bit from spreading into the high half.
        return Float.floatToRawIntBits(f5) & 0xffffffffL | lng << 32;
    }

    @Override // graphics.colorspace.ColorSpaceValue
    public final float toZ(float f, float f2, float f3) {
        return ClampedFloatColorSpace.clamp(f3);
    }

    @Override
    public final long xyzaToColor(float f, float f2, float f3, float f4, ColorSpaceValue colorSpace) {
        float f5;
        float f6;
        float f7;
        f5 = ClampedFloatColorSpace.clamp(f);
        f6 = ClampedFloatColorSpace.clamp(f2);
        f7 = ClampedFloatColorSpace.clamp(f3);
        return a_2.b(f5, f6, f7, f4, colorSpace);
    }

    public ClampedFloatColorSpace(String name, long model, int id) {
        super(name, model, id);
    }
}
