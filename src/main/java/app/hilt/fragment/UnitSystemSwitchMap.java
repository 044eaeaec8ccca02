/*
 * Builds a table from UnitSystem ordinal to a fixed case number for switch statements: IMPERIAL
 * maps to 1, METRIC to 2, and any other constant stays 0.
 */
package app.hilt.fragment;

import units.UnitSystem;

public abstract class UnitSystemSwitchMap {

    // Maps UnitSystem ordinals to switch case labels
    public static final int[] unitSystemCases;

    static {
        int[] cases = new int[UnitSystem.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and its slot keeps the
        // default 0.
        try {
            cases[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UnitSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        unitSystemCases = cases;
    }
}
