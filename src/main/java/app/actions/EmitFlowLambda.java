/*
 * Suspend lambda that, once run, passes the ScreenLoaded event to the stored action and completes
 * with Unit; it never suspends.
 */
package app.actions;

import app.fasting2.ScreenLoaded;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * create() makes a fresh instance with the same action, so invoke() runs the body on a new object and not on
 * the receiver.
 */
public final class EmitFlowLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives ScreenLoaded on each run; create hands this same function to every copy it makes.
     */
    public final Function1 $action$inlined;

    public EmitFlowLambda(Function1 function1, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$action$inlined = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EmitFlowLambda) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new EmitFlowLambda(this.$action$inlined, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the action is not called in that case.
        kotlin.ResultKt.throwOnFailure(result);
        ScreenLoaded event = ScreenLoaded.INSTANCE;
        this.$action$inlined.invoke(event);
        return Unit.INSTANCE;
    }
}
