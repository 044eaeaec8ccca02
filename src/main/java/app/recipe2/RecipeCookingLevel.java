/*
 * Cooking levels, each pairing the key used in API data with a string resource id for its display
 * name.
 */
package app.recipe2;

import kotlin.enums.EnumEntries;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

/** Cooking difficulty levels from API. */
public enum RecipeCookingLevel {
  EASY("easy", R.string.recipe_easy_cooking_level),
  /**
   * The API key is medium although the constant is AVERAGE, so look up API values through apiKey,
   * not name().
   */
  AVERAGE("medium", R.string.recipe_average_cooking_level),
  HARD("hard", R.string.recipe_hard_cooking_level);

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  private final String apiKey;
  private final int nameResId;

  RecipeCookingLevel(String apiKey, int nameResId) {
    this.apiKey = apiKey;
    this.nameResId = nameResId;
  }

  @NotNull
  public static EnumEntries getEntries() { return $ENTRIES; }

  @NotNull
  public final String getApiKey() { return apiKey; }

  /**
   * Returns a resource id, not text, so it must be resolved through the app's resources.
   */
  public final int getNameResId() { return nameResId; }

  @NotNull
  public static final RecipeCookingLevelCompanion Companion = new RecipeCookingLevelCompanion();
}
