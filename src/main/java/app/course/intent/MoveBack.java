/*
 * Stateless navigation effect shared through INSTANCE. equals treats every MoveBack as equal and
 * hashCode returns a constant, so any two instances behave as one in sets, maps and comparisons.
 */
package app.course.intent;

public final class MoveBack extends NavigationEvent {
    public static final MoveBack INSTANCE = new MoveBack();

    @Override
    public String toString() {
        return "MoveBack";
    }

    @Override
    public int hashCode() {
        return -1084115616;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveBack)) {
            return false;
        }
        return true;
    }
}
