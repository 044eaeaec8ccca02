/*
 * Fills two int tables, indexed by enum ordinal, once when the class initializes. In the first,
 * METRIC maps to 1 and IMPERIAL to 2. In the second, CUP, TSP, TBSP, ML and GRAM map to 1 through
 * 5. Any constant not listed keeps 0.
 */
package app.core2;

import app.recipe2.MeasureUnit;

import units.UnitSystem;

/**
 * Ordinal lookup tables for switching over {@link UnitSystem} and {@link MeasureUnit}.
 */
public abstract class UnitSwitchMaps {
  public static final int[] $SwitchMap$units$UnitSystem;
  public static final int[] $SwitchMap$measures$MeasureUnit;

  static {
    int[] $EnumSwitchMapping$03 = new int[UnitSystem.values().length];
    // Each entry is set in its own try. A constant missing at run time raises NoSuchFieldError for
    // that entry only; the error is caught, that slot stays 0 and the rest still fill.
    try {
      $EnumSwitchMapping$03[UnitSystem.METRIC.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $EnumSwitchMapping$03[UnitSystem.IMPERIAL.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    $SwitchMap$units$UnitSystem = $EnumSwitchMapping$03;
    int[] $EnumSwitchMapping$04 = new int[MeasureUnit.values().length];
    try {
      $EnumSwitchMapping$04[MeasureUnit.CUP.ordinal()] = 1;
    } catch (NoSuchFieldError e3) {
    }
    try {
      $EnumSwitchMapping$04[MeasureUnit.TSP.ordinal()] = 2;
    } catch (NoSuchFieldError e4) {
    }
    try {
      // For example, table[MeasureUnit.TBSP.ordinal()] ends up 3, whatever position TBSP holds in
      // the enum.
      $EnumSwitchMapping$04[MeasureUnit.TBSP.ordinal()] = 3;
    } catch (NoSuchFieldError e5) {
    }
    try {
      $EnumSwitchMapping$04[MeasureUnit.ML.ordinal()] = 4;
    } catch (NoSuchFieldError e6) {
    }
    try {
      $EnumSwitchMapping$04[MeasureUnit.GRAM.ordinal()] = 5;
    } catch (NoSuchFieldError e7) {
    }
    $SwitchMap$measures$MeasureUnit = $EnumSwitchMapping$04;
  }
}
