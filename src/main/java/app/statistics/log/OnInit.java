/*
 * Stateless UI event shared through `INSTANCE`; every `OnInit` compares equal to every other.
 */
package app.statistics.log;

public final class OnInit extends TrackerEvent {
    public static final OnInit INSTANCE = new OnInit();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnInit)) {
            return false;
        } else {
            OnInit onInit;

	            onInit = (OnInit)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash matches `equals`, where all instances are equal.
        return 1925653276;
    }

    public String toString() {
        return "OnInit";
    }

}
