package app.screens;

import lambdas.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends LambdaBase implements Function0 {
    /**
     * Shared no-op callback; invoke does nothing and returns Unit.
     */
    public static final EmptyAction EMPTY = new EmptyAction(0);

    public EmptyAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
