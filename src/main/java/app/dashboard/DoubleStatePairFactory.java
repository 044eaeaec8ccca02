/*
 * Builds a Pair of a boxed Double and a FetchMealResult from the first two of three arguments.
 * PAIR_FACTORY is the single shared instance.
 */
package app.dashboard;

import app.jalvavio.FetchMealResult;
import kotlin.Pair;

public final class DoubleStatePairFactory extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function3 {
    public static final DoubleStatePairFactory PAIR_FACTORY = new DoubleStatePairFactory(3, Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // p1 may be any Number and is widened with doubleValue, so Integer 3 becomes 3.0. A
        // non-FetchMealResult p2 throws ClassCastException.
        return new Pair(new Double(((Number) p1).doubleValue()), (FetchMealResult) p2);
    }

    public DoubleStatePairFactory(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }
}
