package app.fasting.model;

import units.UnitSystem;

/** Maps each unit system constant to the case index used in switches over it. */
public abstract class MeasurementUnitMapping {

    /**
     * Indices start at 1. A constant that has no case left in the array reads as 0, the unmatched
     * default.
     */
    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] caseIndices = new int[UnitSystem.values().length];
        try {
            caseIndices[UnitSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndices[UnitSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$units$UnitSystem = caseIndices;
    }
}
