/*
 * Builds, once at class load, an int array indexed by FastingStatus ordinal that maps EATING,
 * READY_TO_FAST, FAST_STARTED and FAST_COMPLETED to 1 through 4.
 */
package app.dashboard.ui;

import fasting.FastingStatus;

// Ordinal lookup table used by switches over FastingStatus.
public abstract class FastingStatusSwitchMap {
    public static final int[] $SwitchMap$fasting$FastingStatus;

    static {
        // The array is sized to all constants, and slots not assigned below stay 0. A constant
        // missing at run time raises NoSuchFieldError, which is caught, so that slot also stays 0.
        int[] is = new int[FastingStatus.values().length];
        try {
            is[FastingStatus.EATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FastingStatus.READY_TO_FAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FastingStatus.FAST_STARTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FastingStatus.FAST_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$fasting$FastingStatus = is;
    }
}
