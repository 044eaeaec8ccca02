package app.mealplan.coroutines;

import app.calendar.events.OnNewDateNow;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapDateResult extends cn.i_2 implements Function2 {
    public MapDateResult(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((MapDateResult)this.s(((LocalDate)p1), ((an.c_2)p2))).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        // A fresh instance holds the date, so separate invocations never share it.
        MapDateResult mapDateResult = new MapDateResult(2, completion);
        mapDateResult.date = value;
        return mapDateResult;
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        // Wraps the date in OnNewDateNow without suspending.
        return new OnNewDateNow(((LocalDate)this.date));
    }

    public Object date;
}
