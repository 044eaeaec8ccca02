/*
 * Two-state flag whose entries expose a string key through KeyedValue: OFF has "off" and SHOW has
 * "A". getEntries returns a list built once from values().
 */
package app.flags;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum Availability implements KeyedValue {
    OFF("off"),
    SHOW("A");

    @NotNull
    private final String key;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    Availability(String str) {
        this.key = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    /**
     * True only for SHOW; OFF gives false.
     */
    public final boolean isAvailable() {
        return this == SHOW;
    }
}
