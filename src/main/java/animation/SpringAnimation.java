/*
 * Drives a value with a SpringForce. start checks that a spring exists and that its final position
 * lies within the bounds. Each frame then steps the spring, clamps the result, and snaps to the
 * target once both speed and distance are small.
 */
package animation;

import app.dashboard.ui.CutoutShape;
import app.recipe.compose.DecayModel;

public final class SpringAnimation extends ValueAnimation {
    /**
     * Float.MAX_VALUE means no pending target; any other value is blended in over the next frame
     * and then reset.
     */
    public float pendingFinalPosition = Float.MAX_VALUE;
    public SpringForce spring;

    @Override
    public final void start() {
        SpringForce springForce = this.spring;
        if (springForce == null) {
            throw new UnsupportedOperationException("Incomplete SpringAnimation: Either final position or a spring force needs to be set.");
        } else if (((float) springForce.finalPosition) > this.maxValue) {
            throw new UnsupportedOperationException("Final position of the spring cannot be greater than the max value.");
        } else if (((float) this.spring.finalPosition) >= this.minValue) {
            SpringForce configuredSpring = this.spring;
            // Both thresholds derive from timeScale: at timeScale 1, velocityThreshold is 0.75 and
            // positionThreshold is 46.875. The settle test compares speed with positionThreshold
            // and distance with velocityThreshold.
            configuredSpring.velocityThreshold = Math.abs((double) (this.timeScale * 0.75f));
            configuredSpring.positionThreshold = configuredSpring.velocityThreshold * 62.5d;
            super.start();
        } else {
            throw new UnsupportedOperationException("Final position of the spring cannot be less than the min value.");
        }
    }

    @Override
    public final boolean doAnimationFrame(long deltaTime) {
        DecayModel decayModel;
        if (this.pendingFinalPosition != Float.MAX_VALUE) {
            // Advance half a step to the old target, then half a step to the new one
            SpringForce springForce = this.spring;
            // deltaTime / 2 is integer division, so an odd step such as 17 ms runs as two 8 ms
            // halves.
            DecayModel halfStep = springForce.updateState((double) this.startValue, (double) this.value, deltaTime / 2);
            this.spring.finalPosition = (double) this.pendingFinalPosition;
            this.pendingFinalPosition = Float.MAX_VALUE;
            // halfStep is the spring's shared output object, but its fields are read into the
            // arguments before this call overwrites them.
            decayModel = this.spring.updateState((double) halfStep.initialValue, (double) halfStep.scaleFactor, deltaTime / 2);
        } else {
            decayModel = this.spring.updateState((double) this.startValue, (double) this.value, deltaTime);
        }
        this.startValue = (float) decayModel.initialValue;
        this.value = (float) decayModel.scaleFactor;
        this.startValue = Math.max(this.startValue, this.minValue);
        this.startValue = Math.min(this.startValue, this.maxValue);
        float position = this.startValue;
        float velocity = this.value;
        SpringForce springForce2 = this.spring;
        // At timeScale 1 the value counts as settled when speed is under 46.875 and distance to
        // the target is under 0.75; it then lands exactly on the target with zero velocity.
        if (Math.abs(velocity) < springForce2.positionThreshold
                && Math.abs(position - (float) springForce2.finalPosition) < springForce2.velocityThreshold) {
            this.startValue = (float) this.spring.finalPosition;
            this.value = 0.0f;
            return true;
        }
        return false;
    }

    public SpringAnimation(CutoutShape cutoutShape) {
        super(cutoutShape);
    }
}
