package app.dashboard.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import fasting.Fasting;
import fasting.FastingState;
import kotlin.Triple;

// Constructor reference that packs the fasting state, list and fasting values into a Triple.
public final class FastingStateFactory extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function4 {
    /**
     * Arity 4 counts the three values plus the continuation. The descriptor names Triple's
     * three-Object constructor.
     */
    public static final FastingStateFactory INSTANCE = new FastingStateFactory(4, Triple.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V");

    @Override
    public final Object invoke(Object stateArg, Object listArg, Object fastingArg, Object continuationArg) {
        FastingState fastingState = (FastingState) stateArg;
        List list = (List) listArg;
        Fasting fasting = (Fasting) fastingArg;
        Continuation continuation = (Continuation) continuationArg;
        return new Triple(fastingState, list, fasting);
    }

    public FastingStateFactory(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }
}
