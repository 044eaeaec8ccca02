/*
 * Two tracking kinds, with their entries list built once when the class loads.
 */
package app.paging;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum TrackingMode {
    HYDRATION,
    FASTING;

    @NotNull
    private static final EnumEntries<TrackingMode> entries;

    private TrackingMode() {
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        TrackingMode[] values = values();
        // Built from values() in the static block, so getEntries returns the same list on every
        // call and never needs a fresh array copy.
        entries = EnumEntriesKt.enumEntries(values);
    }
}
