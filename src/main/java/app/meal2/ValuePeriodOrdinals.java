/*
 * Builds an array indexed by ValuePeriod ordinal that maps ACTUAL to 1 and PAST to 2; other slots
 * keep 0, as does a constant whose NoSuchFieldError is caught.
 */
package app.meal2;

import app.meal3.ValuePeriod;

// Switch lookup table from ValuePeriod ordinals to case indices
public abstract class ValuePeriodOrdinals {
    public static final int[] $SwitchMap$app$values$ValuePeriod;

    static {
        int[] is = new int[ValuePeriod.values().length];
        try {
            is[ValuePeriod.ACTUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {}
        try {
            is[ValuePeriod.PAST.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {}
        $SwitchMap$app$values$ValuePeriod = is;
    }
}
