package transition;

import android.view.View;

import kotlin.Pair;

import transitionmodel.TransitionConfig;
import transitionmodel.TransitionResult;

/** Factory interface for creating transitions between views. */
public interface TransitionFactory {
    /**
     * Builds a transition for view toward target, shaped by config.
     */
    TransitionResult createTransition(View view, Pair<Float, Float> target, TransitionConfig config);
}
