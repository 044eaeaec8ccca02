/*
 * Turns a Pair into an OnDataLoaded event inside a suspend lambda. invoke builds a fresh instance
 * through create, with the Pair stored in input, and then runs invokeSuspend. invokeSuspend
 * rethrows a failed result before it reads the pair.
 */
package app.dashboard;

import app.dashboard2.OnDataLoaded;
import fasting.FastingPlan;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardStateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public DashboardStateSuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object it, kotlin.coroutines.Continuation continuation) {
        // Each call builds a new instance with arity 2, so separate invocations never share input.
        DashboardStateSuspendLambda dashboardStateSuspendLambda = new DashboardStateSuspendLambda(2, continuation);
        dashboardStateSuspendLambda.input = it;
        return dashboardStateSuspendLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to Pair before create, so a non-Pair argument fails here rather than in
        // invokeSuspend.
        return ((DashboardStateSuspendLambda) create((Pair) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.input;
        // Casts the first value to List and the second to FastingPlan; values of any other type throw
        // ClassCastException.
        return new OnDataLoaded((List) pair.getFirst(), (FastingPlan) pair.getSecond());
    }
}
