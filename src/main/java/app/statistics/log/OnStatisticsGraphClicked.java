/*
 * Stateless UI event shared through `INSTANCE`; `equals` treats every `OnStatisticsGraphClicked`
 * as equal, regardless of identity.
 */
package app.statistics.log;

public final class OnStatisticsGraphClicked extends TrackerEvent {
    public static final OnStatisticsGraphClicked INSTANCE = new OnStatisticsGraphClicked();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnStatisticsGraphClicked)) {
            return false;
        } else {
            OnStatisticsGraphClicked onStatisticsGraphClicked;

	            onStatisticsGraphClicked = (OnStatisticsGraphClicked)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return 1617119506;
    }

    public String toString() {
        return "OnStatisticsGraphClicked";
    }

}
