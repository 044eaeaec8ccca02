package app.mealplan.coroutines;

import app.calendar.events.OnFastingPlanChanged;
import fasting.FastingPlan;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapPlanResult extends cn.i_2 implements Function2 {
    public MapPlanResult(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((MapPlanResult)this.s(((FastingPlan)p1), ((an.c_2)p2))).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        // A fresh instance holds the plan, so separate invocations never share source.
        MapPlanResult mapPlanResult = new MapPlanResult(2, completion);
        mapPlanResult.source = value;
        return mapPlanResult;
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        // Wraps the plan in OnFastingPlanChanged without suspending.
        return new OnFastingPlanChanged(((FastingPlan)this.source));
    }

    public Object source;
}
