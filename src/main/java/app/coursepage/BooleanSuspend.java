package app.coursepage;

import app.coursepage2.WelcomeToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspend extends cn.i_2 implements Function2 {
    public BooleanSuspend(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null obj throws NullPointerException on unboxing, and a non-Boolean throws
        // ClassCastException.
        boolean value = ((Boolean) obj).booleanValue();
        an.c_2 continuation = (an.c_2) obj2;
        ((BooleanSuspend) s(Boolean.valueOf(value), continuation)).u(Unit.INSTANCE);
        // Returns WelcomeToast.instance whatever the boolean value and whatever u produced.
        return WelcomeToast.instance;
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        return new BooleanSuspend(2, continuation);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        return WelcomeToast.instance;
    }
}
