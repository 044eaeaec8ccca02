package app.meal2;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda extends r_2 implements Function0 {
    /**
     * Shared instance that keeps no state; invoke always returns Unit.a.
     */
    public static final EmptyLambda EMPTY = new EmptyLambda(0);

    @Override
    public final Object invoke() {
        return Unit.a;
    }

    public EmptyLambda(int i) {
        super(i);
    }
}
