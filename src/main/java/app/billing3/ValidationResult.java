/*
 * Outcomes of subscription validation; CollectionValidator returns only VALID or INVALIDATE, never
 * DEFAULT_FLOW.
 */
package app.billing3;

import org.jetbrains.annotations.NotNull;

public enum ValidationResult {
    VALID,
    INVALIDATE,
    DEFAULT_FLOW;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
