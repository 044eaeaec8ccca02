package app.profile.reminders;

import org.jetbrains.annotations.NotNull;

public enum EdgePosition {
    START,
    END;

    /**
     * Built once from values(); getEntries returns that same object on every call.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
