/*
 * Stateless UI event shared through `INSTANCE`; `equals` treats every `OnPreviousPeriodClicked` as
 * equal.
 */
package app.statistics.log;

public final class OnPreviousPeriodClicked extends TrackerEvent {
    public static final OnPreviousPeriodClicked INSTANCE = new OnPreviousPeriodClicked();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnPreviousPeriodClicked)) {
            return false;
        } else {
            OnPreviousPeriodClicked onPreviousPeriod;

	            onPreviousPeriod = (OnPreviousPeriodClicked)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return -1779550887;
    }

    public String toString() {
        return "OnPreviousPeriodClicked";
    }

}
