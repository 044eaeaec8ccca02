/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every
 * `MoveToHydrationHistoryAction` as equal, regardless of identity.
 */
package app.statistics.log;

public final class MoveToHydrationHistoryAction extends TrackingAction {
    public static final MoveToHydrationHistoryAction INSTANCE = new MoveToHydrationHistoryAction();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MoveToHydrationHistoryAction)) {
            return false;
        } else {
            MoveToHydrationHistoryAction moveToHydrationHistoryAction;

	            moveToHydrationHistoryAction = (MoveToHydrationHistoryAction)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash stays consistent with `equals`, which makes all instances equal.
        return -1629656456;
    }

    public String toString() {
        return "MoveToHydrationHistory";
    }

}
