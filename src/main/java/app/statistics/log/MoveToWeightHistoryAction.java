/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every
 * `MoveToWeightHistoryAction` as equal, regardless of identity.
 */
package app.statistics.log;

public final class MoveToWeightHistoryAction extends TrackingAction {
    public static final MoveToWeightHistoryAction INSTANCE = new MoveToWeightHistoryAction();

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MoveToWeightHistoryAction)) {
            return false;
        } else {
            MoveToWeightHistoryAction moveToWeightHistoryAction;

	            moveToWeightHistoryAction = (MoveToWeightHistoryAction)other;
            return true;
        }
    }

    public int hashCode() {
        // A constant hash stays consistent with `equals`, which makes all instances equal.
        return 1764407682;
    }

    public String toString() {
        return "MoveToWeightHistory";
    }

}
