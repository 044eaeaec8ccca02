/*
 * Fills three switch tables at class initialization, each sized by values() so every ordinal is a
 * valid index; listed constants get numbers from 1, others stay 0.
 */
package app.resolution;

import app.descriptors.Modality;

// Ordinal lookup tables for switches over these enums.
public abstract class VisibilityMappings {
    /**
     * Its array initializer runs before the static block, since static initializers run in textual
     * order, so the writes below find an array.
     */
    public static final int[] $SwitchMap$app$descriptors$Modality = new int[Modality.values().length];
    public static final int[] $SwitchMap$app$resolution$OverridabilityStatus;
    public static final int[] $SwitchMap$app$resolution$ScreenEvent;

    static {
        // A constant missing at runtime raises NoSuchFieldError, which is swallowed so its slot
        // stays 0 instead of class initialization failing.
        try {
            $SwitchMap$app$descriptors$Modality[Modality.FINAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$descriptors$Modality[Modality.SEALED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$descriptors$Modality[Modality.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$descriptors$Modality[Modality.ABSTRACT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // Numbers follow the listing here, not declaration order: INCOMPATIBLE, ordinal 1, maps to
        // 3.
        $SwitchMap$app$resolution$OverridabilityStatus = new int[OverridabilityStatus.values().length];
        try {
            $SwitchMap$app$resolution$OverridabilityStatus[OverridabilityStatus.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$resolution$OverridabilityStatus[OverridabilityStatus.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$resolution$OverridabilityStatus[OverridabilityStatus.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // ScreenEvent also gets UNKNOWN, mapped to 4.
        $SwitchMap$app$resolution$ScreenEvent = new int[ScreenEvent.values().length];
        try {
            $SwitchMap$app$resolution$ScreenEvent[ScreenEvent.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$resolution$ScreenEvent[ScreenEvent.CONFLICT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$resolution$ScreenEvent[ScreenEvent.INCOMPATIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$resolution$ScreenEvent[ScreenEvent.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
