/*
 * Two release states, each carrying a lower-case key returned by getKey; getEntries exposes the
 * constants in declaration order.
 */
package app.model;

import org.jetbrains.annotations.NotNull;

import app.keys.KeyedValue;

public enum ReleaseStatus implements KeyedValue {
    UPCOMING("upcoming"),
    RELEASED("released");

    /**
     * Built once from values(), so UPCOMING comes before RELEASED.
     */
    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    ReleaseStatus(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
