/*
 * A coroutine lambda that takes a Boolean and a continuation and returns WelcomeToast.INSTANCE
 * whenever it completes. invoke builds a fresh instance through create and runs that instance's
 * invokeSuspend at once, with no suspension point in between, so the call finishes synchronously.
 */
package app.coursepage;

import app.coursepage2.WelcomeToast;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public BooleanSuspend(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The unboxing here means a null or non-Boolean first argument throws before any other
        // work is done.
        boolean value = ((Boolean) obj).booleanValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        ((BooleanSuspend) create(Boolean.valueOf(value), continuation)).invokeSuspend(Unit.INSTANCE);
        return WelcomeToast.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new BooleanSuspend(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure; otherwise execution falls through to the
        // fixed return.
        kotlin.ResultKt.throwOnFailure(obj);
        return WelcomeToast.INSTANCE;
    }
}
