/*
 * Four statistics categories, each holding only the string resource id of its title, read through
 * getTitleId. getEntries returns them as FASTING, HYDRATION, WEIGHT, STEPS, which is the
 * declaration order.
 */
package app.fasting.model;

import fasteasy.dailyburn.fastingtracker.R;

public enum StatisticsCategory {

    FASTING(R.string.statistics_category_fasting),

    HYDRATION(R.string.statistics_category_hydration),

    WEIGHT(R.string.statistics_category_weight),

    STEPS(R.string.statistics_category_steps);


    /**
     * Android string resource id, not the title text itself.
     */
    private final int titleId;

    StatisticsCategory(int titleId) {
        this.titleId = titleId;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    @org.jetbrains.annotations.NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
