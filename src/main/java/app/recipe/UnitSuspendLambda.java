/*
 * A suspend lambda of arity 2 whose body does nothing but check the incoming result: invoke builds
 * a fresh instance through create and runs it, which returns Unit unless the result carries a
 * failure.
 */
package app.recipe;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        public UnitSuspendLambda(int arity, kotlin.coroutines.Continuation continuation) { super(arity, continuation); }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Each invoke gets its own instance bound to the given continuation; the scope
            // argument is cast to CoroutineScope but not kept, so a non-scope argument throws
            // ClassCastException.
            return ((UnitSuspendLambda) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
            return new UnitSuspendLambda(2, continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
            Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the incoming result is a failure.
            kotlin.ResultKt.throwOnFailure($result);
            return Unit.INSTANCE;
        }
    }
