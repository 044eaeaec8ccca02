/*
 * Names two settings sections. getEntries returns one EnumEntries built once, with CONFIGURATIONS
 * before MEAL_PLAN.
 */
package app.meal;

import org.jetbrains.annotations.NotNull;

public enum SettingsSection {
    CONFIGURATIONS,
    MEAL_PLAN;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
