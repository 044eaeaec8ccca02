/*
 * Three routes for the personal screen; their entries list is built once from values() and shared
 * by getEntries.
 */
package app.personal;

import org.jetbrains.annotations.NotNull;

public enum PersonalRoute {
    LEGACY,
    MANAGE_SUBSCRIPTION,
    ADDITIONAL_EMAIL;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
