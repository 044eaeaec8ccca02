/*
 * Four constants; getEntries returns the EnumEntries built once at class load from values()
 * through ActivityClassResolver.enumEntries.
 */
package selects;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntries;

import resolvers.ActivityClassResolver;

public enum SelectResult {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private static final EnumEntries $ENTRIES = ActivityClassResolver.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
