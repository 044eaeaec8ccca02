/*
 * Computes a vertical offset for content inside the available space from a single bias, with no
 * layout direction involved.
 */
package ui.modifier;

import app.bundling.ComposeHelpers;

import numbers.MathUtils;

public final class VerticalBias implements VerticalAlignment {
    public final float bias;

    public final int calculatePosition(int size, int space) {
        // Half the free space times bias plus 1: for size 30 and space 90, bias -1 gives 0, bias 0
        // gives 30 and bias 1 gives 60.
        return MathUtils.roundToInt(((space - size) / 2.0f) * (this.bias + 1));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerticalBias) && Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatAndChar(new StringBuilder("Vertical(bias="), this.bias, ')');
    }

    public VerticalBias(float bias) {
        this.bias = bias;
    }
}
