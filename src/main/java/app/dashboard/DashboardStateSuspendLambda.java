package app.dashboard;

import app.dashboard2.OnDataLoaded;
import fasting.FastingPlan;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardStateSuspendLambda extends cn.i_2 implements Function2 {
    public Object input;

    public DashboardStateSuspendLambda(int arity, an.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final an.c_2 s(Object it, an.c_2 continuation) {
        // Creates a fresh instance on each call, so i never reuses this object's input.
        DashboardStateSuspendLambda dashboardStateSuspendLambda = new DashboardStateSuspendLambda(2, continuation);
        dashboardStateSuspendLambda.input = it;
        return dashboardStateSuspendLambda;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        return ((DashboardStateSuspendLambda) s((Pair) p1, (an.c_2) p2)).u(Unit.a);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        Pair pair = (Pair) this.input;
        // Casts pair.d to List and pair.e to FastingPlan; values of any other type throw
        // ClassCastException.
        return new OnDataLoaded((List) pair.d, (FastingPlan) pair.e);
    }
}
