/*
 * A screen event that carries no data and is compared by type only; all instances are equal to one
 * another.
 */
package app.fasting.event;

public final class OnFlowFinished extends ScreenEvent {
    public static final OnFlowFinished instance = new OnFlowFinished();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also covers null, which gives false.
        if (!(o instanceof OnFlowFinished)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant shared by all instances, consistent with equals.
        return 179806654;
    }

    @Override
    public final String toString() {
        return "OnFlowFinished";
    }
}
