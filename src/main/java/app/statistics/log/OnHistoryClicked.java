/*
 * UI event carrying the `StatisticsCategory` whose history was chosen; two events are equal when
 * they hold the same category, and a null category hashes to 0.
 */
package app.statistics.log;

import app.fasting.model.StatisticsCategory;

public final class OnHistoryClicked extends TrackerEvent {
    public final StatisticsCategory statisticCategory;

    public OnHistoryClicked(StatisticsCategory statisticCategory) {
        this.statisticCategory = statisticCategory;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnHistoryClicked)) {
            return false;
        } else {
            OnHistoryClicked onHistoryClicked;

            onHistoryClicked = (OnHistoryClicked)other;
            // Compares by identity, so two categories that are equal but are distinct objects make
            // the events unequal.
            return this.statisticCategory == onHistoryClicked.statisticCategory;
        }
    }

    public int hashCode() {
        StatisticsCategory statisticCategory = this.statisticCategory;
        // Null-safe so an event built with a null category can still be hashed and stored in sets
        // or maps.
        return statisticCategory == null ? 0 : statisticCategory.hashCode();
    }

    public String toString() {
        return "OnHistoryClicked(statisticCategory=" + this.statisticCategory + ")";
    }

}
