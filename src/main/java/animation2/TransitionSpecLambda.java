/*
 * Picks the animation spec for one segment of an AnimatedVisibilityNode's transition. Mode 0 reads
 * the size-change spec and mode 1 the slide spec, taken from the node's enter data while entering
 * and from its exit data while exiting. The node's fields are read at call time, so a later change
 * to enterData or exitData takes effect on the next call.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import lambda.BaseLambda;
import transition.AnimationSpec;
import app.content.PairMatcher;

public final class TransitionSpecLambda extends BaseLambda implements Function1 {
    public final int mode;
    /**
     * The node whose enterData and exitData supply the specs; AnimatedVisibilityNode creates one
     * instance of each mode with itself as the node.
     */
    public final AnimatedVisibilityNode node;

    public TransitionSpecLambda(AnimatedVisibilityNode animatedVisibilityNode, int mode) {
        super(1);
        this.mode = mode;
        this.node = animatedVisibilityNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return specFor((PairMatcher) obj);
            default:
                return specFor((PairMatcher) obj);
        }
    }

    public final AnimationSpec specFor(PairMatcher pairMatcher) {
        int mode = this.mode;
        AnimatedVisibilityNode animatedVisibilityNode = this.node;
        switch (mode) {
            // PreEnter to Visible reads the enter data, Visible to PostExit reads the exit data,
            // and any other segment gets b_2.d. Unlike findAlignment there is no fallback to the
            // other side, so a missing spec also yields b_2.d.
            case 0: {
                DeadKeyState preEnter = DeadKeyState.PreEnter;
                DeadKeyState visible = DeadKeyState.Visible;
                boolean entering = pairMatcher.matches(preEnter, visible);
                AnimationSpec spec = null;
                if (entering) {
                    CoroutineUtils coroutineUtils = animatedVisibilityNode.enterData.data.changeSize;
                    if (coroutineUtils != null) {
                        spec = coroutineUtils.animationSpec;
                    }
                } else if (pairMatcher.matches(visible, DeadKeyState.PostExit)) {
                    CoroutineUtils coroutineUtils = animatedVisibilityNode.exitData.data.changeSize;
                    if (coroutineUtils != null) {
                        spec = coroutineUtils.animationSpec;
                    }
                } else {
                    spec = androidx.compose.animation.b_2.d;
                }
                return spec == null ? androidx.compose.animation.b_2.d : spec;
            }
            // The same selection applied to the slide data. b_2.c is returned for a missing slide,
            // a null spec or any other segment.
            default: {
                DeadKeyState preEnter = DeadKeyState.PreEnter;
                DeadKeyState visible = DeadKeyState.Visible;
                AnimationSpec spec;
                if (pairMatcher.matches(preEnter, visible)) {
                    SlideData slideData = animatedVisibilityNode.enterData.data.slide;
                    if (slideData != null) {
                        spec = slideData.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = androidx.compose.animation.b_2.c;
                } else if (pairMatcher.matches(visible, DeadKeyState.PostExit)) {
                    SlideData slideData = animatedVisibilityNode.exitData.data.slide;
                    if (slideData != null) {
                        spec = slideData.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    spec = androidx.compose.animation.b_2.c;
                } else {
                    spec = androidx.compose.animation.b_2.c;
                }
                return spec;
            }
        }
    }
}
