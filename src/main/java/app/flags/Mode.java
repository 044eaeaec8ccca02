/*
 * Two-state flag whose entries expose a string key through KeyedValue: BASELINE has "off" and A
 * has "A". getEntries returns a list built once from values().
 */
package app.flags;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum Mode implements KeyedValue {
    BASELINE("off"),
    A("A");

    @NotNull
    private final String key;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    Mode(String str) {
        this.key = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * True only for A; BASELINE gives false.
     */
    public final boolean getAvailable() {
        return this == A;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
