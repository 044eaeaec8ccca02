/*
 * A callback that takes no arguments, does nothing and returns Unit. It is shared through INSTANCE
 * so callers need not allocate a fresh no-op.
 */
package fasting.plans.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCallback extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0.
     */
    public static final EmptyCallback INSTANCE = new EmptyCallback(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyCallback(int arity) {
        super(arity);
    }
}
