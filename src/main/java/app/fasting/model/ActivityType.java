/*
 * Activity kinds keyed through KeyedValue. The only entry, WALK_FIT, uses the key walking rather
 * than its constant name, so look values up by key and not by name.
 */
package app.fasting.model;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityType implements KeyedValue {
    WALK_FIT("walking");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    ActivityType(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
