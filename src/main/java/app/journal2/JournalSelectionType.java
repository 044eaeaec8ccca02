/*
 * The four ways a journal date can be selected, plus a Kotlin EnumEntries view of them.
 */
package app.journal2;

import org.jetbrains.annotations.NotNull;

public enum JournalSelectionType {
    SWIPE_WEEK,
    SWIPE_DAY,
    CLICK_DAY,
    CLICK_TODAY;

    /**
     * Built once from values() when the class loads; getEntries returns this same list on every
     * call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
