/*
 * Maps each HydrationEntryType ordinal to a switch case number: ACTUAL to 1, PAST to 2. Every
 * other ordinal stays 0.
 */
package app.hydration3;

import data.HydrationEntryType;

public abstract class EntryTypeSwitchMap {
    public static final int[] $SwitchMap$data$HydrationEntryType;

    static {
        int[] iArr = new int[HydrationEntryType.values().length];
        // If a constant is absent from the runtime enum, NoSuchFieldError is caught and that slot
        // keeps 0, so class initialization does not fail.
        try {
            iArr[HydrationEntryType.ACTUAL.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HydrationEntryType.PAST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$data$HydrationEntryType = iArr;
    }
}
