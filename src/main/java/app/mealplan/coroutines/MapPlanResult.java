/*
 * Suspend lambda that turns each FastingPlan it receives into an OnFastingPlanChanged event.
 * create stores the value in the source field of a new instance, and invokeSuspend wraps it
 * without suspending.
 */
package app.mealplan.coroutines;

import app.calendar.events.OnFastingPlanChanged;
import fasting.FastingPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPlanResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public MapPlanResult(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((MapPlanResult)this.create(((FastingPlan)p1), ((kotlin.coroutines.Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 covers the value and the continuation; the i given to this instance is not
        // carried over.
        MapPlanResult mapPlanResult = new MapPlanResult(2, completion);
        mapPlanResult.source = value;
        return mapPlanResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // This cast fails only if create received something other than a FastingPlan or null.
        return new OnFastingPlanChanged(((FastingPlan)this.source));
    }

    /**
     * Filled in by create before invokeSuspend runs; it is null on an instance built directly.
     */
    public Object source;
}
