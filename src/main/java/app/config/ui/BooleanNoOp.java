/*
 * A one-argument Kotlin function object that unboxes its argument as a Boolean, discards it and
 * returns Unit; a null or non-Boolean argument throws.
 */
package app.config.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOp extends Lambda implements Function1 {
    public static final BooleanNoOp INSTANCE = new BooleanNoOp(1);

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    public BooleanNoOp(int arity) {
        super(arity);
    }
}
