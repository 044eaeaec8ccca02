/*
 * Builds, once at class load, an int array indexed by UnitSystem ordinal.
 */
package app.fasting.model;

// Maps each unit system to its switch case index.
public abstract class UnitSystemWhenMappings {

    public static final int[] $SwitchMap$units$UnitSystem;

    static {
        int[] mapping = new int[units.UnitSystem.values().length];
        // Each store has its own NoSuchFieldError catch, so a missing constant leaves its slot at
        // 0, as do any unlisted constants.
        try {
            mapping[units.UnitSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[units.UnitSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$UnitSystem = mapping;
    }
}
