/*
 * Lists four meal kinds, each carrying the string key that getKey returns. getEntries returns one
 * EnumEntries built once from values() in declaration order, DEFAULT first and LAST last.
 */
package app.meal;

import app.keys.KeyedValue;
import org.jetbrains.annotations.NotNull;

public enum MealType implements KeyedValue {
    DEFAULT("meal"),
    FIRST("first_meal"),
    SNACK("snack"),
    LAST("last_meal");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    MealType(String key) {
        this.key = key;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
