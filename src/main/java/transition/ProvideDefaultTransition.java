/*
 * A no-argument function object that returns the shared TargetLocatorTransitionFactory instance
 * each time it is invoked.
 */
package transition;

import lambda.LambdaBase;

import kotlin.jvm.functions.Function0;

/** Supplies the default transition instance. */
public final class ProvideDefaultTransition extends LambdaBase implements Function0 {
    /**
     * Arity 0 matches Function0; this single instance is the one TransitionProvider passes to
     * lazy.
     */
    public static final ProvideDefaultTransition INSTANCE = new ProvideDefaultTransition(0);

    @Override
    public final Object invoke() {
        return TargetLocatorTransitionFactory.INSTANCE;
    }

    public ProvideDefaultTransition(int arity) {
        super(arity);
    }
}
