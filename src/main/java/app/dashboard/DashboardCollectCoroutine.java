/*
 * Suspend block that wraps the view model's userSettingsState in a UnitsFlow and builds an
 * InsightsFlowCollector2 from that flow, the view model and the captured BatchingReducer. The
 * block is then passed with viewModelScope and an empty extra context to tm.a_2.W, whose return
 * value becomes the result. Each run goes through create, so every run gets its own instance
 * sharing only the view model and the reducer.
 */
package app.dashboard;

import app.mapper2.UnitsFlow;
import app.state4.BatchingReducer;
import continuations.SuspendLambda;
import coroutines.Continuation;
import gq.q1_2;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;

public final class DashboardCollectCoroutine extends SuspendLambda implements Function2 {

    public final DashboardViewModel model;
    public final BatchingReducer collector;

    public DashboardCollectCoroutine(DashboardViewModel model, BatchingReducer collector, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.collector = collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made through create for every call and run at once with Unit as the
        // resumed value, so no run reuses another run's coroutine state.
        return ((DashboardCollectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardCollectCoroutine(this.model, this.collector, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        DashboardViewModel model = this.model;
        q1_2 settingsState = model.userSettingsState;
        UnitsFlow invoker = new UnitsFlow(settingsState, 13);
        BatchingReducer collector = this.collector;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // The flag true and the null are passed by position. The same reducer captured at
        // construction is handed to every block this coroutine builds.
        InsightsFlowCollector2 block = new InsightsFlowCollector2(invoker, true, null, model, collector);
        return tm.a_2.W(model.viewModelScope, context, null, block, 2);
    }
}
