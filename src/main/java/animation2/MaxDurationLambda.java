/*
 * A zero-argument function over a ThemeState. Mode 0 reports whether the transition has fully
 * settled in PostExit. Any other mode returns the longest duration in nanoseconds among the
 * transition's own animations and its child transitions.
 */
package animation2;

import kotlin.jvm.functions.Function0;

import lambda.BaseLambda;
import snapshot.StateList;
import transition.ChildAnimation;
import app.content.ThemeState;

public final class MaxDurationLambda extends BaseLambda implements Function0 {
    public final int mode;
    public final ThemeState themeState;

    public MaxDurationLambda(ThemeState themeState, int mode) {
        super(0);
        this.mode = mode;
        this.themeState = themeState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        int index = 0;
        ThemeState themeState = this.themeState;
        switch (mode) {
            case 0:
                // Both the current and the target state must be PostExit, so a transition still
                // heading there gives false.
                return Boolean.valueOf(themeState.getCurrentState() == DeadKeyState.PostExit
                        && themeState.targetState.getValue() == DeadKeyState.PostExit);
            default:
                // Longest duration among this transition's animations and its child transitions
                StateList animations = themeState.animations;
                int size = animations.size();
                // Starts at 0, so a transition with no animations and no children reports 0. For
                // example, animations of 300 ms and a child whose total is 450 ms give 450 ms,
                // expressed in nanoseconds.
                long maxDuration = 0L;
                for (int j = 0; j < size; j++) {
                    maxDuration = Math.max(maxDuration,
                            ((ChildAnimation) animations.get(j)).getAnimation().durationNanos);
                }
                StateList transitions = themeState.transitions;
                int transitionCount = transitions.size();
                for (; index < transitionCount; index++) {
                    maxDuration = Math.max(maxDuration,
                            ((Number) ((ThemeState) transitions.get(index)).totalDurationNanos.getValue()).longValue());
                }
                return maxDuration;
        }
    }
}
