/*
 * Three-argument suspend lambda that packs three bodies into one class, chosen by kind. invoke
 * builds a fresh instance with the same kind, stores the one argument the body needs in result$0
 * and runs invokeSuspend right away. No body suspends: kinds 0 and 2 return the stored plan or
 * range, and kind 1 dispatches ReminderState to a BatchingReducer.
 */
package app.coroutines;

import app.core2.DateTimeRange;
import app.fasting.model.ChannelState;
import app.state4.BatchingReducer;
import app.suspend.state.ReminderState;
import fasting.FastingPlan;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class FlowLauncher extends SuspendLambda implements Function3 {
    // selects which of the three lambda bodies this instance runs
    public final int kind;
    /**
     * Captured argument for the body: a FastingPlan for kind 0, a BatchingReducer for kind 1 and a
     * DateTimeRange for any other kind.
     */
    public Object result$0;

    public FlowLauncher(int i, Continuation continuation) {
        // Arity 3 matches Function3, and the continuation is the one the caller passes to invoke.
        super(3, continuation);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                FastingPlan fastingPlan = (FastingPlan) obj;
                Unit unit = (Unit) obj2;
                // A new instance per call keeps one call's captured argument separate from the
                // next; obj2, the Unit, is not kept.
                FlowLauncher flowLauncher = new FlowLauncher(0, (Continuation) obj3);
                flowLauncher.result$0 = fastingPlan;
                return flowLauncher.invokeSuspend(Unit.INSTANCE);
            case 1:
                BatchingReducer batchingReducer = (BatchingReducer) obj;
                FlowLauncher flowLauncher2 = new FlowLauncher(1, (Continuation) obj3);
                flowLauncher2.result$0 = batchingReducer;
                return flowLauncher2.invokeSuspend(Unit.INSTANCE);
            default:
                ChannelState channelState = (ChannelState) obj;
                DateTimeRange dateTimeRange = (DateTimeRange) obj2;
                // Only the range is stored, so the ChannelState is cast and then dropped and the
                // lambda returns its second argument.
                FlowLauncher flowLauncher3 = new FlowLauncher(2, (Continuation) obj3);
                flowLauncher3.result$0 = dateTimeRange;
                return flowLauncher3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj holds a failure; invoke always passes Unit.INSTANCE, so on that
                // path nothing is thrown.
                ResultKt.throwOnFailure(obj);
                return (FastingPlan) this.result$0;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ((BatchingReducer) this.result$0).dispatch(ReminderState.INSTANCE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return (DateTimeRange) this.result$0;
        }
    }
}
