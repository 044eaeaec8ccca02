/*
 * Suspend lambda that turns a Boolean into an InsightsFlagState. i calls s, which copies the
 * argument into a fresh instance, then runs u, which returns the state in a single step without
 * suspending.
 */
package app.insights;

import app.insights.events.InsightsFlagState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagSuspend extends cn.i_2 implements Function2 {
    public boolean flag;

    public BooleanFlagSuspend(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        an.c_2 continuation = (an.c_2) obj2;
        return ((BooleanFlagSuspend) s(booleanValue, continuation)).u(Unit.a);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // A new instance per call keeps each invocation's flag separate; 2 is the lambda's arity.
        BooleanFlagSuspend booleanFlagSuspend = new BooleanFlagSuspend(2, continuation);
        booleanFlagSuspend.flag = (Boolean) obj;
        return booleanFlagSuspend;
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        // The result depends only on the flag captured by s; the resumed value is only passed to
        // the check above.
        return new InsightsFlagState(this.flag);
    }
}
