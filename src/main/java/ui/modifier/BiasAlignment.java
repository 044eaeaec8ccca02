/*
 * Places content within the available space on both axes from a horizontal and a vertical bias.
 * align unpacks widths and heights from packed longs, mirrors the horizontal bias in right-to-left
 * layouts, and returns the x and y offsets packed by AppUtils.packInts. Equality and hashing
 * follow both biases.
 */
package ui.modifier;

import density.LayoutDirection;

import app.bundling.ComposeHelpers;
import app.ui5.AppUtils;

import numbers.MathUtils;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    // Sizes are packed as (width << 32) | height
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        float two = 2;
        // The low 32 bits hold the height, so this is half the free vertical space; for a space
        // height of 100 and a size height of 40 it is 30, giving offset 0 at bias -1, 30 at bias 0
        // and 60 at bias 1.
        float centerY = (((int) (space & 4294967295L)) - ((int) (4294967295L & size))) / two;
        int spaceWidth = (int) (space >> 32);
        int sizeWidth = (int) (size >> 32);
        float one = 1;
        // Adding 1 turns a bias of -1 to 1 into a factor of 0 to 2 on half the free space. With
        // width 200 and size 50, half is 75, so bias -1 gives 0 in Ltr but 150 in Rtl.
        float resolvedHorizontal = (layoutDirection != LayoutDirection.Ltr ? this.horizontalBias * -1 : this.horizontalBias) + one;
        float resolvedVertical = this.verticalBias + one;
        return AppUtils.packInts(MathUtils.roundToInt(((spaceWidth - sizeWidth) / two) * resolvedHorizontal), MathUtils.roundToInt(resolvedVertical * centerY));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BiasAlignment)) {
                return false;
            }
            BiasAlignment biasAlignment = (BiasAlignment) obj;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // Float.hashCode.
            return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return ComposeHelpers.appendFloatAndChar(sb, this.verticalBias, ')');
    }

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }
}
