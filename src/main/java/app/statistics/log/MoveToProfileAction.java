/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every `MoveToProfileAction`
 * as equal, regardless of identity.
 */
package app.statistics.log;

public final class MoveToProfileAction extends TrackingAction {
    public static final MoveToProfileAction INSTANCE = new MoveToProfileAction();

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MoveToProfileAction)) {
            return false;
        } else {
            MoveToProfileAction moveToProfileAction;

	            moveToProfileAction = (MoveToProfileAction)other;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with `equals`, which makes all instances equal.
        return 6823087;
    }

    @Override
    public String toString() {
        return "MoveToProfile";
    }

}
