/*
 * A single-argument Kotlin function, shared through INSTANCE, that discards its input and always
 * returns null; the arity of 1 matches Function1.
 */
package app.diet.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

/**
 * Function that ignores its argument and returns null.
 */
public final class NullFunction extends Lambda implements Function1 {
    public static final NullFunction INSTANCE = new NullFunction(1);

    @Override
    public final Object invoke(Object argument) {
        return null;
    }

    public NullFunction(int arity) {
        super(arity);
    }
}
