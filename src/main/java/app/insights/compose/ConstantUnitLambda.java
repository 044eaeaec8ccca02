/*
 * Zero-argument function that does nothing and always returns Unit; INSTANCE is a shared arity-0
 * object.
 */
package app.insights.compose;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantUnitLambda extends Lambda implements Function0 {
    public static final ConstantUnitLambda INSTANCE = new ConstantUnitLambda(0);

    public ConstantUnitLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
