/*
 * Two size constants; getEntries returns an EnumEntries list built once from values() at class
 * load.
 */
package app.insights.compose;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntriesKt;

public enum SizeVariant {
    BIG, SMALL;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
