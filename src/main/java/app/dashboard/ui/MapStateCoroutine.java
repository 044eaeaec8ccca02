package app.dashboard.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.fasting.mvi.OnDateUpdated;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fasting.Fasting;
import fasting.FastingState2;
import xm.w_2;

import kotlin.Unit;
import kotlin.collections.q0;
import kotlin.jvm.functions.Function2;

// Maps the combined fasting state, list and fasting values into an OnDateUpdated event.
public final class MapStateCoroutine extends SuspendLambda implements Function2 {
    public Object input;

    public MapStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStateCoroutine) create((w_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        MapStateCoroutine state = new MapStateCoroutine(2, completion);
        state.input = obj;
        return state;
    }

    /**
     * Finishes without ever suspending, and the result is returned directly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        w_2 s = (w_2) this.input;
        FastingState2 fastingState = (FastingState2) s.d;
        List list = (List) s.e;
        Fasting fasting = (Fasting) s.i;
        // A null list becomes q0.d, so OnDateUpdated never receives null for it. The state and
        // fasting pass through as they are.
        return new OnDateUpdated(fastingState, fasting, list != null ? list : q0.d);
    }
}
