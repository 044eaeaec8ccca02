/*
 * Lookup table that turns FastingStatus ordinals into the case labels 1 to 4 used by a switch over
 * the status.
 */
package app.fasting.service;

import fasting.FastingStatus;

public abstract class FastingStateSwitchMap {
    public static final int[] $SwitchMap$app$fasting$status$FastingStatus;

    static {
        // Sized to the enum's constant count at runtime. Any constant not assigned below keeps 0,
        // which matches no case label.
        int[] mapping = new int[FastingStatus.values().length];
        // Each assignment is guarded separately. If a constant is missing from FastingStatus at
        // runtime, its NoSuchFieldError is swallowed, only that entry is skipped, and class
        // initialisation still succeeds.
        try {
            mapping[FastingStatus.EATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FastingStatus.READY_TO_FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FastingStatus.FAST_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FastingStatus.FAST_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fasting$status$FastingStatus = mapping;
    }
}
