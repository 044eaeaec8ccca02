/*
 * Action carrying one int fastingDuration, equal to another exactly when the durations match; the
 * hash is that int, so OpenFastingDurationDialog(16) hashes to 16 and prints as
 * OpenFastingDurationDialog(fastingDuration=16).
 */
package app.fasting.plans;

public final class OpenFastingDurationDialog extends FastingAction {
    public final int fastingDuration;

    public OpenFastingDurationDialog(int fastingDuration) {
        this.fastingDuration = fastingDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A MoveToDetails with the same duration is not equal, since the check is on this exact
        // class.
        if (!(other instanceof OpenFastingDurationDialog)) {
            return false;
        }
        OpenFastingDurationDialog dialog = (OpenFastingDurationDialog) other;
        return this.fastingDuration == dialog.fastingDuration;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fastingDuration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OpenFastingDurationDialog(fastingDuration=");
        builder.append(this.fastingDuration);
        builder.append(")");
        return builder.toString();
    }
}
