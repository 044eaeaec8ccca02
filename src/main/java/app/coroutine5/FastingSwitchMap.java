/*
 * Builds a table from UnitSystem ordinals to switch case numbers, where IMPERIAL maps to 1, METRIC
 * maps to 2, and any other slot stays 0.
 */
package app.coroutine5;

import units.UnitSystem;

// Ordinal lookup table for switches over UnitSystem
public abstract class FastingSwitchMap {

    public static final int[] $SwitchMap$app$units$UnitSystem;

    static {
        int[] table = new int[UnitSystem.values().length];
        // Each store has its own try, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            table[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$units$UnitSystem = table;
    }
}
