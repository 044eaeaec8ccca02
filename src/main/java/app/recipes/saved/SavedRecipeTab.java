/*
 * Two tab values, SAVED then PENDING; getEntries returns a list of both, built once when the enum
 * initializes.
 */
package app.recipes.saved;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum SavedRecipeTab {

    SAVED,
    PENDING;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
