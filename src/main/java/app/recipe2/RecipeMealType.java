/*
 * Meal types, each pairing its API key with a string resource id for the title; the companion is
 * the shared MealTypeLookup instance.
 */
package app.recipe2;

import kotlin.enums.EnumEntries;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

/** Meal type identifiers used in API responses. */
public enum RecipeMealType {
  BREAKFAST("breakfast", R.string.recipe_meal_type_breakfast),
  LUNCH("lunch", R.string.recipe_meal_type_lunch),
  DINNER("dinner", R.string.recipe_meal_type_dinner),
  SNACK("snack", R.string.recipe_meal_type_snack),
  /**
   * Uses the same snack title resource as SNACK, so both show the same title while keeping
   * distinct API keys.
   */
  MID_MORNING_SNACK("mid_morning_snack", R.string.recipe_meal_type_snack);

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String apiKey;
  private final int titleResId;

  RecipeMealType(String apiKey, int titleResId) {
    this.apiKey = apiKey;
    this.titleResId = titleResId;
  }

  @NotNull
  public static EnumEntries getEntries() { return $ENTRIES; }

  @NotNull
  public final String getApiKey() { return apiKey; }

  public final int getTitleResId() { return titleResId; }

  @NotNull
  public static final MealTypeLookup Companion = MealTypeLookup.INSTANCE;
}
