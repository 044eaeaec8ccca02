/*
 * Stateless UI event shared through `INSTANCE`; every `OnViewCreated` compares equal to every
 * other.
 */
package app.statistics.log;

public final class OnViewCreated extends TrackerEvent {
    public static final OnViewCreated INSTANCE = new OnViewCreated();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnViewCreated)) {
            return false;
        } else {
            OnViewCreated onViewCreated;

	            onViewCreated = (OnViewCreated)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return 132879597;
    }

    public String toString() {
        return "OnViewCreated";
    }

}
