package app.subscription.sync;

import app.settings.ConflictKind;

// Ordinal lookup table for switches over ConflictKind.
public abstract class SwitchMapsErrors {
    /**
     * Maps each ConflictKind ordinal to a case number from 1 to 3; ordinals not listed stay 0 and
     * match no case.
     */
    public static final int[] $SwitchMap$app$subscription$SyncErrorType;

    static {
        // Sized from values() at class load, so new enum constants do not overflow the array.
        int[] ordinals = new int[ConflictKind.values().length];
        try {
            ordinals[ConflictKind.USER_CONFLICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConflictKind.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConflictKind.VALIDATION_DELAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$subscription$SyncErrorType = ordinals;
    }
}
