/*
 * UI event reporting whether step-tracking permission is now granted; events with the same
 * `isGranted` value are equal, and `toString` shows the flag.
 */
package app.statistics.log;

public final class OnStepsTrackPermissionUpdate extends TrackerEvent {
    public final boolean isGranted;

    public OnStepsTrackPermissionUpdate(boolean isGranted) {
        this.isGranted = isGranted;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnStepsTrackPermissionUpdate)) {
            return false;
        } else {
            OnStepsTrackPermissionUpdate onStepsTrackPermissionUpdate;

            onStepsTrackPermissionUpdate = (OnStepsTrackPermissionUpdate)other;
            return this.isGranted == onStepsTrackPermissionUpdate.isGranted;
        }
    }

    public int hashCode() {
        int granted = this.isGranted ? 1 : 0;
        // Both branches give the same result: granted hashes to 1 and denied to 0, matching the
        // two cases `equals` distinguishes.
        return granted != 0 ? 1 : granted;
    }

    public String toString() {
        return new StringBuilder("OnStepsTrackPermissionUpdate(isGranted=").append(this.isGranted).append(")").toString();
    }

}
