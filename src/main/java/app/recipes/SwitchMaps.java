/*
 * Holds two tables indexed by enum ordinal that give dense switch numbers. For MeasureUnit they
 * are ML 1, GRAM 2, CUP 3, TBSP 4 and TSP 5; for UnitSystem, IMPERIAL 1 and METRIC 2.
 */
package app.recipes;

import app.recipe2.MeasureUnit;

import units.UnitSystem;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$recipe2$MeasureUnit;
    public static final int[] $SwitchMap$units$UnitSystem;

    static {
        int[] unitOrdinals = new int[MeasureUnit.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError and is skipped. Its slot stays 0, which matches no numbered case.
        try {
            unitOrdinals[MeasureUnit.ML.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitOrdinals[MeasureUnit.GRAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitOrdinals[MeasureUnit.CUP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            unitOrdinals[MeasureUnit.TBSP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            unitOrdinals[MeasureUnit.TSP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$recipe2$MeasureUnit = unitOrdinals;
        int[] systemOrdinals = new int[UnitSystem.values().length];
        try {
            systemOrdinals[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            systemOrdinals[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$UnitSystem = systemOrdinals;
    }
}
