/*
 * The two content tabs, meal plan and recipes, with a Kotlin entries list built once from
 * values().
 */
package app.navigation;

import org.jetbrains.annotations.NotNull;

public enum ContentTab {

    MEAL_PLAN,
    RECIPES;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
