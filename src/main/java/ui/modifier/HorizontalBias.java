/*
 * Computes a horizontal offset for content inside the available space from a single bias, mirrored
 * in right-to-left layouts, with value equality on the bias.
 */
package ui.modifier;

import density.LayoutDirection;

import app.bundling.ComposeHelpers;

import numbers.MathUtils;

public final class HorizontalBias implements HorizontalAlignment {
    public final float bias;

    public final int calculatePosition(int size, int space, LayoutDirection layoutDirection) {
        // Half the free space; for size 20 and space 100 it is 40, so bias 0 gives 40 and bias 1
        // gives 80 in Ltr, while in Rtl bias 1 becomes -1 and gives 0.
        float center = (space - size) / 2.0f;
        float one = 1;
        float bias = this.bias;
        // Right-to-left layouts mirror the horizontal bias
        if (layoutDirection != LayoutDirection.Ltr) {
            bias = this.bias * -1;
        }
        return MathUtils.roundToInt((bias + one) * center);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare keeps equals consistent with Float.hashCode for NaN and signed zero.
            return (obj instanceof HorizontalBias) && Float.compare(this.bias, ((HorizontalBias) obj).bias) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatAndChar(new StringBuilder("Horizontal(bias="), this.bias, ')');
    }

    public HorizontalBias(float bias) {
        this.bias = bias;
    }
}
