/*
 * Converts a Number argument to its int value, returned boxed: 5L gives 5 and 2.9 gives 2.
 * instance is a single shared copy.
 */
package app.ui7;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntValueFunction extends Lambda implements Function1 {
    public static final IntValueFunction instance = new IntValueFunction(1);

    public IntValueFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object action) {
        return ((Number) action).intValue();
    }
}
