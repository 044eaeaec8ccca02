/*
 * Immutable value type that adds eleven theme colors, stored as packed longs, to the base
 * ColorSchema: a text color, a background color and a success color, plus a primary and a
 * secondary shade for each of green, nude, blue and lavender. equals, hashCode and toString all
 * walk the fields in declaration order and pass each value through the Compose color helpers, so
 * two schemas are equal exactly when every color pair matches under colorEquals. Adding a color
 * means updating the constructor and all three methods together; otherwise equal schemas could
 * hash differently and the new color would be missing from the printed text.
 */
package app.fasting.typography;

import app.compose.ComposeBridges;
import app.core.RenderHelpers;

import androidx.compose.ui.graphics.Color;

import app.bundling.ComposeHelpers;

import app.util.CodeHelpers;


import theme.ColorSchema;

/**
 * This class is extra color schema for this project
 */
public final class FastingExtraColorSchema implements ColorSchema {
    /**
     * Colors are stored as packed long values. They are compared with Color.colorEquals and
     * printed with Color.colorToString, not treated as plain numbers.
     */
    public final long secondaryText;
    public final long secondaryBackground;
    public final long success;

    /**
     * Four palettes, each stored as a primary and a secondary shade in adjacent fields, in the
     * same order the constructor takes them.
     */
    public final long primaryGreen;
    public final long secondaryGreen;
    public final long primaryNude;
    public final long secondaryNude;
    public final long primaryBlue;
    public final long secondaryBlue;
    public final long primaryLavender;
    public final long secondaryLavender;

    /**
     * Every parameter is a long taken in field order, so swapping two colors at a call site
     * compiles without error and only shows up as wrong colors at run time.
     */
    public FastingExtraColorSchema(long secondaryText, long secondaryBackground, long success, long primaryGreen, long secondaryGreen, long primaryNude, long secondaryNude, long primaryBlue, long secondaryBlue, long primaryLavender, long secondaryLavender) {
        this.secondaryText = secondaryText;
        this.secondaryBackground = secondaryBackground;
        this.success = success;
        this.primaryGreen = primaryGreen;
        this.secondaryGreen = secondaryGreen;
        this.primaryNude = primaryNude;
        this.secondaryNude = secondaryNude;
        this.primaryBlue = primaryBlue;
        this.secondaryBlue = secondaryBlue;
        this.primaryLavender = primaryLavender;
        this.secondaryLavender = secondaryLavender;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // make equality asymmetric.
        if (!(object instanceof FastingExtraColorSchema)) {
            return false;
        }
        FastingExtraColorSchema fastingExtraColorSchema = (FastingExtraColorSchema) object;
        // Checks stop at the first mismatch; two schemas that differ only in secondaryLavender
        // pass ten comparisons and fail on the eleventh.
        if (!ComposeBridges.colorEquals(this.secondaryText, fastingExtraColorSchema.secondaryText)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.secondaryBackground, fastingExtraColorSchema.secondaryBackground)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.success, fastingExtraColorSchema.success)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.primaryGreen, fastingExtraColorSchema.primaryGreen)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.secondaryGreen, fastingExtraColorSchema.secondaryGreen)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.primaryNude, fastingExtraColorSchema.primaryNude)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.secondaryNude, fastingExtraColorSchema.secondaryNude)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.primaryBlue, fastingExtraColorSchema.primaryBlue)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.secondaryBlue, fastingExtraColorSchema.secondaryBlue)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.primaryLavender, fastingExtraColorSchema.primaryLavender)) {
            return false;
        }
        if (!ComposeBridges.colorEquals(this.secondaryLavender, fastingExtraColorSchema.secondaryLavender)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        // The first color seeds the running value, which is multiplied by 31 before any helper
        // call.
        int hashCode2 = Long.hashCode(secondaryText);
        int i = hashCode2 * 31;
        long j = secondaryBackground;
        // Each later color except the last is folded in by ComposeHelpers.hashLong, which takes
        // the color, the running value and the multiplier 31.
        int m = ComposeHelpers.hashLong(j, i, 31);
        int m2 = ComposeHelpers.hashLong(success, m, 31);
        int m3 = ComposeHelpers.hashLong(primaryGreen, m2, 31);
        int m4 = ComposeHelpers.hashLong(secondaryGreen, m3, 31);
        int m5 = ComposeHelpers.hashLong(primaryNude, m4, 31);
        int m6 = ComposeHelpers.hashLong(secondaryNude, m5, 31);
        int m7 = ComposeHelpers.hashLong(primaryBlue, m6, 31);
        int m8 = ComposeHelpers.hashLong(secondaryBlue, m7, 31);
        int m9 = ComposeHelpers.hashLong(primaryLavender, m8, 31);
        // The last color's hash is added directly with no further multiplication, so the result is
        // the final hashLong value plus Long.hashCode(secondaryLavender).
        hashCode = Long.hashCode(secondaryLavender) + m9;


        return hashCode;
    }

    @Override
    public final String toString() {
        // Every color is converted to text first; the builder calls below only place these strings
        // between the field labels.
        String colorToString = ComposeBridges.colorToString(secondaryText);
        String colorToString2 = ComposeBridges.colorToString(secondaryBackground);
        String colorToString3 = ComposeBridges.colorToString(success);
        String colorToString4 = ComposeBridges.colorToString(primaryGreen);
        String colorToString5 = ComposeBridges.colorToString(secondaryGreen);
        String colorToString6 = ComposeBridges.colorToString(primaryNude);
        String colorToString7 = ComposeBridges.colorToString(secondaryNude);
        String colorToString8 = ComposeBridges.colorToString(primaryBlue);
        String colorToString9 = ComposeBridges.colorToString(secondaryBlue);
        String colorToString10 = ComposeBridges.colorToString(primaryLavender);
        String colorToString11 = ComposeBridges.colorToString(secondaryLavender);
        // Each label ends with the next field's name and an equals sign, and the following
        // argument is that field's color, so the output reads
        // FastingExtraColorSchema(secondaryText=..., secondaryBackground=..., ...).
        StringBuilder sb = RenderHelpers.concatFive("FastingExtraColorSchema(secondaryText=", colorToString, ", secondaryBackground=", colorToString2, ", success=");
        RenderHelpers.appendFour(sb, colorToString3, ", primaryGreen=", colorToString4, ", secondaryGreen=");
        RenderHelpers.appendFour(sb, colorToString5, ", primaryNude=", colorToString6, ", secondaryNude=");
        RenderHelpers.appendFour(sb, colorToString7, ", primaryBlue=", colorToString8, ", secondaryBlue=");
        RenderHelpers.appendFour(sb, colorToString9, ", primaryLavender=", colorToString10, ", secondaryLavender=");
        // The final helper appends the last color and the closing parenthesis and returns the
        // finished string.
        return CodeHelpers.appendTwo(sb, colorToString11, ")");
    }
}
