/*
 * Provides one shared zero-argument function whose invoke does nothing but return Unit.INSTANCE.
 * INSTANCE passes arity 0 to Lambda.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final NoOpLambda INSTANCE = new NoOpLambda(0);

    public NoOpLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
