/*
 * Stateless UI event shared through `INSTANCE`; `equals` treats every `OnNextPeriodClicked` as
 * equal.
 */
package app.statistics.log;

public final class OnNextPeriodClicked extends TrackerEvent {
    public static final OnNextPeriodClicked INSTANCE = new OnNextPeriodClicked();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnNextPeriodClicked)) {
            return false;
        } else {
            OnNextPeriodClicked onNextPeriod;

	            onNextPeriod = (OnNextPeriodClicked)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return -1022245923;
    }

    public String toString() {
        return "OnNextPeriodClicked";
    }

}
