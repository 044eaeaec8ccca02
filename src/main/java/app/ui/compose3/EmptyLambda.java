/*
 * A shared no-argument function that does nothing and returns Unit; its single `instance` is built
 * in the static initializer.
 */
package app.ui.compose3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda extends Lambda implements Function0 {
    public static final EmptyLambda instance;

    static {
        instance = new EmptyLambda(0);
    }

    public EmptyLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
