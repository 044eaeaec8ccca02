/*
 * Stateless UI event shared through `INSTANCE`; `equals` treats every `OnProfileClicked` as equal.
 */
package app.statistics.log;

public final class OnProfileClicked extends TrackerEvent {
    public static final OnProfileClicked INSTANCE = new OnProfileClicked();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnProfileClicked)) {
            return false;
        } else {
            OnProfileClicked onProfileClicked;

	            onProfileClicked = (OnProfileClicked)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return -1175141996;
    }

    public String toString() {
        return "OnProfileClicked";
    }

}
