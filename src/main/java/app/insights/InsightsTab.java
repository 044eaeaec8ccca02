package app.insights;

import org.jetbrains.annotations.NotNull;

public enum InsightsTab {
    INSIGHTS,
    FAVORITES,
    MY_INSIGHTS,
    FASTING,
    DAILY_TASKS,
    IN_APP_COACH;

    /**
     * Built once from values(), so entry order is the declaration order.
     */
    private static final dn.a_2 $ENTRIES = cf.a_2.F(values());

    @NotNull
    public static dn.a_2 getEntries() {
        return $ENTRIES;
    }
}
