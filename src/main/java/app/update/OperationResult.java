/*
 * Three outcomes of an operation, each with a fixed lowercase key returned by getKey. Failed's key
 * is "error" rather than its own name, and getEntries lists all three in declaration order.
 */
package app.update;

import org.jetbrains.annotations.NotNull;

public enum OperationResult {
    Success("success"),
    Failed("error"),
    Cancel("cancel");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String key;

    private OperationResult(String str) {
        this.key = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }
}
