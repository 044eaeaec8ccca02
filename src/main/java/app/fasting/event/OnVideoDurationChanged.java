/*
 * A screen event that carries three long values: currentDuration, bufferDuration and duration. Two
 * events are equal only when all three match. The hash mixes all three fields, so events that
 * differ in any one field usually hash differently, while equal events always hash alike.
 */
package app.fasting.event;

import app.bundling.ComposeHelpers;
import app.core.RenderHelpers;

public final class OnVideoDurationChanged extends ScreenEvent {
    /**
     * No ordering between the three values is checked; any longs are accepted.
     */
    public final long currentDuration;
    public final long bufferDuration;
    public final long duration;

    public OnVideoDurationChanged(long currentDuration, long bufferDuration, long duration) {
        this.currentDuration = currentDuration;
        this.bufferDuration = bufferDuration;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnVideoDurationChanged)) {
            return false;
        }
        OnVideoDurationChanged other = (OnVideoDurationChanged) o;
        // Fields are compared in order, and the method returns false at the first mismatch.
        if (currentDuration != other.currentDuration) {
            return false;
        }
        if (bufferDuration != other.bufferDuration) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // Starts the hash by multiplying currentDuration's hash by 31; for example,
        // currentDuration 5 gives Long.hashCode(5) = 5, and 5 × 31 = 155.
        int result = Long.hashCode(currentDuration) * 31;
        // ComposeHelpers.hashStep combines bufferDuration with the running result and the
        // multiplier 31.
        int mixed = ComposeHelpers.hashStep(bufferDuration, result, 31);
        // The hash of duration is added last, with no further multiply.
        return Long.hashCode(duration) + mixed;
    }

    @Override
    public final String toString() {
        // The first two fields are appended directly; duration and the closing text go to
        // RenderHelpers.appendAndBuild, which builds the string.
        return RenderHelpers.appendAndBuild(new StringBuilder("OnVideoProgressChanged(currentDuration=").append(currentDuration)
                .append(", bufferDuration=").append(bufferDuration).append(", duration="), duration, ")");
    }
}
