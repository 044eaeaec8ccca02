/*
 * Suspend lambda that maps a ConfigProvider to a StatisticDataChanged event and never suspends.
 */
package app.dashboard3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import app.statistics.log.StatisticDataChanged;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import statistics.ConfigProvider;

public final class ScopedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The ConfigProvider given to create; invoke builds a fresh instance on each call, so each
     * event gets its own copy of this field.
     */
    public /* synthetic */ Object scope;

    public ScopedContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // Casts the first argument to ConfigProvider, so any other type throws ClassCastException
        // before the lambda body runs.
        return ((ScopedContinuation) create((ConfigProvider) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ScopedContinuation scopedContinuation = new ScopedContinuation(2, continuation);
        scopedContinuation.scope = obj;
        return scopedContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; otherwise the event is returned
        // directly.
        kotlin.ResultKt.throwOnFailure(obj);
        return new StatisticDataChanged((ConfigProvider) this.scope);
    }
}
