/*
 * Zero-argument Kotlin function that does nothing and returns Unit.
 */
package app.screens;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends Lambda implements Function0 {
    /**
     * Shared instance whose arity of 0 matches Function0.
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
