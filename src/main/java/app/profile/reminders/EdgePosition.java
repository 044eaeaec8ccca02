/*
 * Two edge values, START before END, also exposed through getEntries().
 */
package app.profile.reminders;

import org.jetbrains.annotations.NotNull;

public enum EdgePosition {
    START,
    END;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
