package app.dashboard.ui;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.fasting.mvi.OnDateUpdated;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fasting.Fasting;
import fasting.FastingState;
import kotlin.Triple;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

// Maps the combined fasting state, list and fasting values into an OnDateUpdated event.
public final class MapStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public MapStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapStateCoroutine) create((Triple) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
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
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Triple s = (Triple) this.input;
        FastingState fastingState = (FastingState) s.getFirst();
        List list = (List) s.getSecond();
        Fasting fasting = (Fasting) s.getThird();
        // A null list becomes EmptyList.INSTANCE, so OnDateUpdated never receives null for it. The state and
        // fasting pass through as they are.
        return new OnDateUpdated(fastingState, fasting, list != null ? list : EmptyList.INSTANCE);
    }
}
