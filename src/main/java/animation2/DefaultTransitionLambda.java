/*
 * Returns a fixed ContentTransform. The enter value joins, with plus, the results of b_2.d and
 * b_2.f built on equal tweens, and the exit value comes from b_2.e with a different tween. The
 * scope argument is only cast, so anything other than an AnimatedContentScope throws
 * ClassCastException.
 */
package animation2;

import kotlin.jvm.functions.Function1;

import lambda.BaseLambda;
import transition.AnimationSpecs;

public final class DefaultTransitionLambda extends BaseLambda implements Function1 {
    public static final DefaultTransitionLambda INSTANCE = new DefaultTransitionLambda(1);

    @Override
    public final Object invoke(Object obj) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        ButtonColors enter = androidx.compose.animation.b_2.d(AnimationSpecs.tween(220, 90, null, 4), 2)
                .plus(androidx.compose.animation.b_2.f(AnimationSpecs.tween(220, 90, null, 4)));
        ButtonElevation exit = androidx.compose.animation.b_2.e(AnimationSpecs.tween(90, 0, null, 6), 2);
        return new ContentTransform(enter, exit);
    }

    public DefaultTransitionLambda(int arity) {
        super(arity);
    }
}
