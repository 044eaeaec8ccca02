package app.compose.lambda;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpLambda extends r_2 implements Function0 {
    /**
     * Shared instance that carries no state. Arity 0.
     */
    public static final NoOpLambda INSTANCE = new NoOpLambda(0);

    public NoOpLambda(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        // Always returns Unit and does nothing else.
        return Unit.a;
    }
}
