package app.insights;

import app.insights.events.InsightsFlagState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanFlagSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public boolean flag;

    public BooleanFlagSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        // Runs a fresh copy made by s, so the flag on this instance is never read or changed.
        return ((BooleanFlagSuspend) create(booleanValue, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance per call keeps each flag separate between concurrent calls.
        BooleanFlagSuspend booleanFlagSuspend = new BooleanFlagSuspend(2, continuation);
        booleanFlagSuspend.flag = (Boolean) obj;
        return booleanFlagSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Finishes without suspending and returns the flag captured in s.
        return new InsightsFlagState(this.flag);
    }
}
