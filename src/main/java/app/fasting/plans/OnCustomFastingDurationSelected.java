/*
 * Event carrying a chosen int fastingDuration with the same value semantics as MoveToDetails,
 * equal when durations match and hashing to the int itself, yet never equal to a MoveToDetails
 * because equals checks this exact class.
 */
package app.fasting.plans;

public final class OnCustomFastingDurationSelected extends FastingEvent {
    public final int fastingDuration;

    /**
     * Any int is stored as given; no range check is made here.
     */
    public OnCustomFastingDurationSelected(int fastingDuration) {
        this.fastingDuration = fastingDuration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCustomFastingDurationSelected)) {
            return false;
        }
        OnCustomFastingDurationSelected selected = (OnCustomFastingDurationSelected) other;
        return this.fastingDuration == selected.fastingDuration;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.fastingDuration);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OnCustomFastingDurationSelected(fastingDuration=");
        builder.append(this.fastingDuration);
        builder.append(")");
        return builder.toString();
    }
}
