/*
 * Lists six insight tabs in declaration order; getEntries returns the entry list that is built
 * once from values().
 */
package app.insights;

import org.jetbrains.annotations.NotNull;

public enum InsightsTab {
    INSIGHTS,
    FAVORITES,
    MY_INSIGHTS,
    FASTING,
    DAILY_TASKS,
    IN_APP_COACH;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
