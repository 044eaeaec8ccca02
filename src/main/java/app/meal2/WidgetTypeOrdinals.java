/*
 * Builds an array indexed by ChipStyle ordinal: CHIP maps to 1, CHIP_WITH_IMAGE to 2 and FEEL to
 * 3, and every other slot stays 0. If a constant is missing at run time, its NoSuchFieldError is
 * caught and its slot stays 0.
 */
package app.meal2;

import app.ui.events.ChipStyle;

// Switch lookup table from ChipStyle ordinals to case indices
public abstract class WidgetTypeOrdinals {
    public static final int[] $SwitchMap$app$ui$events$ChipStyle;

    static {
        int[] is = new int[ChipStyle.values().length];
        try {
            is[ChipStyle.CHIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChipStyle.CHIP_WITH_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ChipStyle.FEEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$events$ChipStyle = is;
    }
}
