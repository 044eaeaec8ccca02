/*
 * Three answer states keyed through KeyedValue. The keys do not all follow the constant names
 * (NOT_CHOSEN's key is no_chosen), so lookups must go through getKey.
 */
package app.fasting.model;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum YesNoAnswer implements KeyedValue {
    YES("yes"),
    NO("no"),
    NOT_CHOSEN("no_chosen");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    YesNoAnswer(String key) {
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
