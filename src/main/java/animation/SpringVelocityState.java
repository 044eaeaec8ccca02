/*
 * Pairs a reused DecayModel for per-frame results with a float that FlingAnimation uses as its
 * stop threshold.
 */
package animation;

import app.recipe.compose.DecayModel;

public final class SpringVelocityState {
    public final DecayModel result = new DecayModel();
    public float value;
}
