package app.actions;

import app.fasting2.ScreenLoaded;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * s() makes a fresh instance with the same action, so i() runs the body on a new object and not on
 * the receiver.
 */
public final class EmitFlowLambda extends cn.i_2 implements Function2 {
    public final Function1 $action$inlined;

    public EmitFlowLambda(Function1 function1, an.c_2 continuation) {
        super(2, continuation);
        this.$action$inlined = function1;
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        // The coroutine scope argument is only cast. It is not used by the body.
        return ((EmitFlowLambda) s((dq.i0_2) coroutineScope, (an.c_2) continuation)).u(Unit.a);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        return new EmitFlowLambda(this.$action$inlined, completion);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 coroutineSuspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        ScreenLoaded event = ScreenLoaded.INSTANCE;
        // Calls the action exactly once with ScreenLoaded, then finishes with Unit.
        this.$action$inlined.invoke(event);
        return Unit.a;
    }
}
