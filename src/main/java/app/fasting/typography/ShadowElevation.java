/*
 * Immutable value type for six shadow elevation levels, each a Dp stored as its raw float.
 * Equality, hashing and printing go field by field from level0 to level5 and use the Compose Dp
 * helpers for comparison and text. Two instances are equal only when all six levels match under
 * dpEquals.
 */
package app.fasting.typography;

import app.compose.ComposeBridges;
import app.core.RenderHelpers;

import app.bundling.ComposeHelpers;

import androidx.compose.ui.unit.Dp;

/**
 * This class is extra elevation schema for this project
 */
public final class ShadowElevation {
    /**
     * A level can be NaN: the default supplied through ElevationHolder fills all six levels with
     * it.
     */
    public final float level0;
    public final float level1;
    public final float level2;
    public final float level3;
    public final float level4;
    public final float level5;

    public ShadowElevation(float level0, float level1, float level2, float level3, float level4, float level5) {
        this.level0 = level0;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
        this.level5 = level5;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShadowElevation)) {
            return false;
        }
        ShadowElevation shadowElevation = (ShadowElevation) object;
        if (!ComposeBridges.dpEquals(this.level0, shadowElevation.level0)) {
            return false;
        }
        if (!ComposeBridges.dpEquals(this.level1, shadowElevation.level1)) {
            return false;
        }
        if (!ComposeBridges.dpEquals(this.level2, shadowElevation.level2)) {
            return false;
        }
        if (!ComposeBridges.dpEquals(this.level3, shadowElevation.level3)) {
            return false;
        }
        if (!ComposeBridges.dpEquals(this.level4, shadowElevation.level4)) {
            return false;
        }
        if (!ComposeBridges.dpEquals(this.level5, shadowElevation.level5)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded from level0 times 31; levels 1 to 4 are folded in through
        // ComposeHelpers.hashFloat, and level5's hash is added last with no further
        // multiplication.
        int hashCode = Float.hashCode(this.level0);
        int i = hashCode * 31;
        float f = this.level1;
        int m = ComposeHelpers.hashFloat(f, i, 31);
        int m2 = ComposeHelpers.hashFloat(level2, m, 31);
        int m3 = ComposeHelpers.hashFloat(level3, m2, 31);
        int m4 = ComposeHelpers.hashFloat(level4, m3, 31);
        hashCode = Float.hashCode(this.level5) + m4;


        return hashCode;
    }

    @Override
    public final String toString() {
        String str = ComposeBridges.dpToString(this.level0);
        String str2 = ComposeBridges.dpToString(this.level1);
        String str3 = ComposeBridges.dpToString(this.level2);
        String str4 = ComposeBridges.dpToString(this.level3);
        String str5 = ComposeBridges.dpToString(this.level4);
        String str6 = ComposeBridges.dpToString(this.level5);
        // Levels are converted with dpToString and placed after their labels, giving text such as
        // ShadowElevation(level0=..., level1=..., ...).
        StringBuilder sb = RenderHelpers.concatFive("ShadowElevation(level0=", str, ", level1=", str2, ", level2=");
        RenderHelpers.appendFour(sb, str3, ", level3=", str4, ", level4=");
        // The remaining pieces are appended directly, ending with the closing parenthesis, before
        // the builder is turned into the result.
        sb.append(str5);
        sb.append(", level5=");
        sb.append(str6);
        sb.append(")");
        return sb.toString();
    }
}
