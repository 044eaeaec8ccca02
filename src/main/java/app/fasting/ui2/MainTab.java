/*
 * Lists the five main screens, each tied to a resource id that getId returns through
 * model.Identifiable.
 */
package app.fasting.ui2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

public enum MainTab implements model.Identifiable {
    DASHBOARD(R.id.dashboard),
    JOURNAL(R.id.journal),
    MEAL_PLAN(R.id.meal_plan),
    INSIGHTS(R.id.insights),
    STATISTIC(R.id.statistics);
    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    MainTab(int i) {
        this.id = i;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    @Override // model.Identifiable
    public int getId() {
        return this.id;
    }
}
