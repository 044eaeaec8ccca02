/*
 * Three-entry flag exposing a string key through KeyedValue. Keys are shifted against the names:
 * BASELINE has "A", A has "B" and B has "C", so lookups go by key, not name.
 */
package app.flags;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum Variant implements KeyedValue {
    BASELINE("A"),
    A("B"),
    B("C");

    @NotNull
    private final String key;
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    Variant(String str) {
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
}
