/*
 * Advances a value under exponential friction. Each frame decays the velocity and moves the
 * position toward the point where that decay comes to rest. It then clamps the position to the min
 * and max bounds and reports whether the fling is over.
 */
package animation;

import app.dashboard.ui.CutoutShape;
import app.recipe.compose.DecayModel;

public final class FlingAnimation extends ValueAnimation {
    public final SpringVelocityState frictionState;

    public FlingAnimation(CutoutShape cutoutShape) {
        super(cutoutShape);
        SpringVelocityState springVelocityState = new SpringVelocityState();
        this.frictionState = springVelocityState;
        // This is the stop threshold in velocity units; with timeScale 1 it is 0.75 × 62.5 =
        // 46.875.
        springVelocityState.value = this.timeScale * 0.75f * 62.5f;
    }

    @Override
    public final boolean doAnimationFrame(long deltaTime) {
        SpringVelocityState springVelocityState = this.frictionState;
        float startValue = this.startValue;
        float velocity = this.value;
        float elapsed = (float) deltaTime;
        // Exponential decay of the velocity with a fixed friction of 4.2
        float decayedVelocity = (float) (Math.exp(elapsed / 1000.0f * -4.2f) * velocity);
        DecayModel decayModel = springVelocityState.result;
        decayModel.scaleFactor = decayedVelocity;
        // The offset makes position follow start + v/4.2 × (1 − e^(−4.2t)): a start of 0 with
        // velocity 420 drifts toward 100 and sits at 0 when t is 0.
        float offset = velocity / -4.2f;
        decayModel.initialValue = (float) (Math.exp(-4.2f * elapsed / 1000.0f) * offset + (startValue - offset));
        // Speeds under the threshold snap to zero so that the finish test below ends the fling.
        if (Math.abs(decayModel.scaleFactor) < springVelocityState.value) {
            decayModel.scaleFactor = 0.0f;
        }
        float position = decayModel.initialValue;
        this.startValue = position;
        float currentVelocity = this.value = decayModel.scaleFactor;
        float minValue = this.minValue;
        // Passing a bound pins the position to that bound and ends the animation at once.
        if (position < minValue) {
            this.startValue = minValue;
            return true;
        }
        float maxValue = this.maxValue;
        if (position > maxValue) {
            this.startValue = maxValue;
            return true;
        }
        return position >= maxValue || position <= minValue || Math.abs(currentVelocity) < springVelocityState.value;
    }
}
