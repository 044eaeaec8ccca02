/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every
 * `MoveToFastingHistoryAction` as equal, regardless of identity.
 */
package app.statistics.log;

public final class MoveToFastingHistoryAction extends TrackingAction {
    public static final MoveToFastingHistoryAction INSTANCE = new MoveToFastingHistoryAction();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MoveToFastingHistoryAction)) {
            return false;
        } else {
            MoveToFastingHistoryAction moveToFastingHistoryAction;

	            moveToFastingHistoryAction = (MoveToFastingHistoryAction)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash stays consistent with `equals`, which makes all instances equal.
        return 186438120;
    }

    public String toString() {
        return "MoveToFastingHistory";
    }

}
