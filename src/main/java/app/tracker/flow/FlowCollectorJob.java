package app.tracker.flow;

import app.fasting4.FastingScreenFactories;
import app.shared.AppUtils;
import app.state4.UiState;
import kotlin.jvm.functions.Function6;
import kotlin.Unit;

// Suspend lambda over five UiState values; kind selects which combiner receives them
public final class FlowCollectorJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {

    /**
     * 0 selects combineStates on a BaseViewModel; any other value selects resolve on a
     * ColorRole, and data must match or the casts throw.
     */
    public final int kind;

    public final Object data;
    public UiState first;
    public UiState second;
    public UiState third;
    public UiState fourth;
    public UiState fifth;

    public FlowCollectorJob(Object obj, kotlin.coroutines.Continuation continuation, int i) {
        // Arity 6: the five states plus the continuation passed last.
        super(6, continuation);
        this.kind = i;
        this.data = obj;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        // Both branches are identical; kind only matters inside collectAll and u.
        switch (kind) {
            case 0:
                return collectAll((UiState) p1, (UiState) p2, (UiState) p3, (UiState) p4, (UiState) p5, (kotlin.coroutines.Continuation) p6);
            default:
                return collectAll((UiState) p1, (UiState) p2, (UiState) p3, (UiState) p4, (UiState) p5, (kotlin.coroutines.Continuation) p6);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = kind;
        Object obj2 = this.data;
        switch (i) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                UiState uiStates = this.first;
                UiState uiStates2 = this.second;
                UiState uiStates3 = this.third;
                UiState uiStates4 = this.fourth;
                UiState uiStates5 = this.fifth;
                return ((AppUtils) (BaseViewModel) obj2).combineStates(uiStates, uiStates2, uiStates3, uiStates4, uiStates5);
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                UiState uiStates6 = this.first;
                UiState uiStates7 = this.second;
                UiState uiStates8 = this.third;
                UiState uiStates9 = this.fourth;
                UiState uiStates10 = this.fifth;
                return ((FastingScreenFactories) (ColorRole) obj2).resolve(uiStates6, uiStates7, uiStates8, uiStates9, uiStates10);
        }
    }

    public final UiState collectAll(UiState uiStates, UiState uiStates2, UiState uiStates3, UiState uiStates4, UiState uiStates5, kotlin.coroutines.Continuation continuation) {
        int i = kind;
        final Object obj = this.data;
        switch (i) {
            case 0:
                // A fresh job per call keeps the five state fields from being shared between
                // concurrent invocations.
                FlowCollectorJob job = new FlowCollectorJob((BaseViewModel) obj, continuation, 0);
                job.first = uiStates;
                job.second = uiStates2;
                job.third = uiStates3;
                job.fourth = uiStates4;
                job.fifth = uiStates5;
                // invokeSuspend runs straight through with Unit, so collectAll never suspends and returns the
                // combined state directly.
                return (UiState) job.invokeSuspend(Unit.INSTANCE);
            default:
                // Any non-zero kind becomes 1 in the new job.
                FlowCollectorJob otherJob = new FlowCollectorJob((ColorRole) obj, continuation, 1);
                otherJob.first = uiStates;
                otherJob.second = uiStates2;
                otherJob.third = uiStates3;
                otherJob.fourth = uiStates4;
                otherJob.fifth = uiStates5;
                return (UiState) otherJob.invokeSuspend(Unit.INSTANCE);
        }
    }
}
