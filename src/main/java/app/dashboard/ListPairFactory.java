/*
 * Pairs a List with a FastingPlan from the first two of three arguments. Both are cast directly,
 * so a wrong type throws ClassCastException and null passes through unchanged.
 */
package app.dashboard;

import fasting.FastingPlan;
import java.util.List;
import kotlin.Pair;

public final class ListPairFactory extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function3 {
    public static final ListPairFactory PAIR_FACTORY = new ListPairFactory(3, Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return new Pair((List) p1, (FastingPlan) p2);
    }

    public ListPairFactory(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }
}
