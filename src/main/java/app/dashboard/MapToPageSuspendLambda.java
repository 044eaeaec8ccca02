/*
 * Suspend mapping step that wraps one HydrationDashboardData value in an
 * OnHydrationProgressUpdated event. Invoke builds a fresh instance holding the value through
 * create and runs it at once, and the body never suspends.
 */
package app.dashboard;

import app.dashboard2.OnHydrationProgressUpdated;
import app.meal3.HydrationDashboardData;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapToPageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; it is cast to HydrationDashboardData when the body runs, so a value of
     * another type fails there.
     */
    public Object source;

    public MapToPageSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MapToPageSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MapToPageSuspendLambda lambda = new MapToPageSuspendLambda(2, continuation);
        lambda.source = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value holds a failure; the Unit passed by invoke goes through.
        kotlin.ResultKt.throwOnFailure(result);
        return new OnHydrationProgressUpdated((HydrationDashboardData) this.source);
    }
}
