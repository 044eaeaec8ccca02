/*
 * Action carrying one int fastingDuration and compared by value: equal exactly when the durations
 * match, with Integer.hashCode giving the int itself as the hash.
 */
package app.fasting.plans;

public final class MoveToDetails extends FastingAction {
    public final int fastingDuration;

    /**
     * Any int is accepted, including zero and negatives; no range check happens here.
     */
    public MoveToDetails(int fastingDuration) {
        this.fastingDuration = fastingDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveToDetails)) {
            return false;
        }
        MoveToDetails moveToDetails = (MoveToDetails) other;
        return this.fastingDuration == moveToDetails.fastingDuration;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fastingDuration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // For duration 16 this yields MoveToDetails(fastingDuration=16).
        builder.append("MoveToDetails(fastingDuration=");
        builder.append(this.fastingDuration);
        builder.append(")");
        return builder.toString();
    }
}
