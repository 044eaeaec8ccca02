/*
 * Lists screens and actions that can be reported to analytics. Each constant carries a fixed
 * lowercase string, returned by getAnalyticsValueName, and that string does not always match the
 * constant's name: START_FASTING maps to start_fast and WEIGHT_IN maps to weight.
 */
package app.analytics5;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent2 {
    MY_FASTING_PLAN("my_fasting_plan"),
    START_FASTING("start_fast"),
    HYDRATION("hydration"),
    MEAL("meal"),
    MEAL_PLAN("meal_plan"),
    MY_INSIGHTS("my_insights"),
    TIMER("timer"),
    RECIPES("recipes"),
    INSIGHTS("insights"),
    STATISTIC("statistic"),
    WEIGHT_IN("weight"),
    WEIGHT_HISTORY("weight_history"),
    STEPS_DASHBOARD("steps_dash"),
    STEPS_STATISTIC("steps_stat"),
    HYDRATION_HISTORY("hydration_history"),
    HYDRATION_PUSH("hydration_push"),
    FASTING_HISTORY("fasting_history");

    @NotNull
    private final String analyticsValueName;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class is initialised, so getEntries hands back the same
     * shared list on every call, in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private AnalyticsEvent2(String analyticsValueName) {
        this.analyticsValueName = analyticsValueName;
    }

    @NotNull
    public final String getAnalyticsValueName() {
        return this.analyticsValueName;
    }
}
