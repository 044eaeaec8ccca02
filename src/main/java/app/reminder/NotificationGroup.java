/*
 * Three notification group constants, plus an EnumEntries list built once from values() and
 * returned by getEntries().
 */
package app.reminder;

import org.jetbrains.annotations.NotNull;

public enum NotificationGroup {
    GENERAL,
    TRIGGER,
    DEFAULT;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }
}
