/*
 * Unit enum in which each constant carries the string key used for it in API data, plus predicates
 * that group units for display.
 */
package app.recipe2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/** Measurement units used in recipe ingredients. */
public enum MeasureUnit {
  CUP("cup"),
  COUNT("count"),
  TSP("tsp"),
  TBSP("tbsp"),
  ML("ml"),
  GRAM("g"),
  TO_TASTE("to_taste");

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String apiKey;

  MeasureUnit(String apiKey) { this.apiKey = apiKey; }

  @NotNull
  public static EnumEntries getEntries() { return $ENTRIES; }

  @NotNull
  public final String getApiKey() { return apiKey; }

  /**
   * True only for GRAM and ML; CUP, TSP and TBSP are not counted as volume here.
   */
  public final boolean isWeightOrVolume() {
    return isWeight() || isVolume();
  }

  private boolean isVolume() { return this == ML; }

  public final boolean isWeight() { return this == GRAM; }

  /**
   * Every unit except COUNT shows its measure, TO_TASTE included.
   */
  public final boolean isShowMeasure() { return this != COUNT; }

  @NotNull
  public static final MeasureUnitCompanion Companion = new MeasureUnitCompanion();
}
