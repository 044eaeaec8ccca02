/*
 * Three date styles; entries is built once from values(), so it lists SHORT, FULL, AUTO in
 * declaration order.
 */
package datestyle;

import org.jetbrains.annotations.NotNull;

public enum DateStyle {
    SHORT,
    FULL,
    AUTO;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
