package app.reminder;

import org.jetbrains.annotations.NotNull;

public enum NotificationGroup {
    GENERAL,
    TRIGGER,
    DEFAULT;

    /**
     * Built once from values(), so the order is GENERAL, TRIGGER, DEFAULT.
     */
    private static final dn.a_2 ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return ENTRIES;
    }
}
