/*
 * Stateless tracking effect shared through `INSTANCE`; `equals` treats every
 * `StartStepsTrackingAction` as equal, regardless of identity.
 */
package app.statistics.log;

public final class StartStepsTrackingAction extends TrackingAction {
    public static final StartStepsTrackingAction INSTANCE = new StartStepsTrackingAction();

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof StartStepsTrackingAction)) {
            return false;
        } else {
            StartStepsTrackingAction startStepsTrackingAction;

	            startStepsTrackingAction = (StartStepsTrackingAction)other;
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with `equals`, which makes all instances equal.
        return 236433962;
    }

    @Override
    public String toString() {
        return "StartStepsTracking";
    }

}
