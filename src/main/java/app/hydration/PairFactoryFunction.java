/*
 * Three-argument function object that packs a FastingState and a UnitSystem into a Pair. The
 * shared INSTANCE gives its superclass arity 3, Pair as owner and the signature of Pair's
 * two-object constructor.
 */
package app.hydration;

import app.units.UnitSystem;
import fasting.FastingState;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class PairFactoryFunction extends kn.a_2 implements Function3<FastingState, UnitSystem, Continuation<? super Pair<? extends FastingState, ? extends UnitSystem>>, Object> {

    public static final PairFactoryFunction INSTANCE =
            new PairFactoryFunction(3, Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V");

    public PairFactoryFunction(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }

    @Override
    public final Object invoke(FastingState p0, UnitSystem p1, Continuation<? super Pair<? extends FastingState, ? extends UnitSystem>> thisKParam_continuation) {
        // Never suspends: the continuation is ignored and the pair is returned at once.
        return new Pair<>(p0, p1);
    }
}
