/*
 * Builds a table indexed by ClassIdMode ordinal at class load: NONE maps to 1,
 * INTERNAL_TO_CLASS_ID to 2, DESC_TO_CLASS_ID to 3, and other ordinals stay 0.
 */
package xo;

import app.classid.ClassIdMode;

// Ordinal lookup table for switches over ClassIdMode.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$classid$ClassIdMode;

    static {
        // The array is sized from values() at runtime, so every ordinal has a slot.
        int[] ordinals = new int[ClassIdMode.values().length];
        try {
            ordinals[ClassIdMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ClassIdMode.INTERNAL_TO_CLASS_ID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ClassIdMode.DESC_TO_CLASS_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$classid$ClassIdMode = ordinals;
    }
}
