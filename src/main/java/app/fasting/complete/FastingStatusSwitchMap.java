/*
 * Maps each FastingStatus ordinal to a switch case number: DELETE_COMPLETE_FATING gets 1, every
 * other status stays 0.
 */
package app.fasting.complete;

import fasting.FastingStatus;

public abstract class FastingStatusSwitchMap {

    public static final int[] $SwitchMap$fasting$FastingStatus;

    static {
        int[] iArr = new int[FastingStatus.values().length];
        try {
            // If the constant is absent at run time, NoSuchFieldError is swallowed and its slot
            // stays 0.
            iArr[FastingStatus.DELETE_COMPLETE_FATING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$fasting$FastingStatus = iArr;
    }
}
