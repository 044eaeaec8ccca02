/*
 * Maps each UnitSystem ordinal to a switch case number: IMPERIAL to 1, METRIC to 2. Every other
 * ordinal stays 0.
 */
package app.hydration3;

import units.UnitSystem;

public abstract class UnitSystemSwitchMap {
    public static final int[] $SwitchMap$units$UnitSystem;

    static {
        int[] iArr = new int[UnitSystem.values().length];
        // If a constant is absent from the runtime enum, the catch leaves that slot at 0.
        try {
            iArr[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$units$UnitSystem = iArr;
    }
}
