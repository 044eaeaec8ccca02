package app.recipes.saved;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import resolver.ActivityClassResolver;

public enum SavedRecipeTab {

    SAVED,
    PENDING;

    /**
     * Built once at class load from values(), in declaration order: SAVED, then PENDING.
     */
    private static final EnumEntries $ENTRIES = ActivityClassResolver.entriesOf(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
