package app.journal2;

import org.jetbrains.annotations.NotNull;

public enum JournalSelectionType {
    SWIPE_WEEK,
    SWIPE_DAY,
    CLICK_DAY,
    CLICK_TODAY;

    /**
     * Built once at class load from values() and returned as is by getEntries.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
