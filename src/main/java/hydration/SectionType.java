/*
 * Two section kinds, HYDRATION and SETTINGS, which getEntries returns in that order.
 */
package hydration;

import org.jetbrains.annotations.NotNull;

public enum SectionType {
    HYDRATION,
    SETTINGS;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
