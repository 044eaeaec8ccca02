/*
 * Fills, once at class load, a table over UnitSystem ordinals that gives IMPERIAL 1 and METRIC 2.
 * A NoSuchFieldError on either constant is caught and leaves that slot 0.
 */
package app.core2;

import units.UnitSystem;

/**
 * Ordinal lookup table for switching over {@link UnitSystem}.
 */
public abstract class UnitSystemSwitchMap {
  public static final int[] $SwitchMap$units$UnitSystem;

  static {
    int[] $EnumSwitchMapping$02 = new int[UnitSystem.values().length];
    try {
      $EnumSwitchMapping$02[UnitSystem.IMPERIAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$02[UnitSystem.METRIC.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    $SwitchMap$units$UnitSystem = $EnumSwitchMapping$02;
  }
}
