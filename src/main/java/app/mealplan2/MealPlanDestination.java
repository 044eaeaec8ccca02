/*
 * Two-screen enum whose getEntries returns an EnumEntries list built once from values() when the
 * class loads.
 */
package app.mealplan2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/** Meal plan screens. */
public enum MealPlanDestination {
  MEAL_PLAN_LIST,
  MEAL_PLAN_RENEW;

  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
