package app.recipe;

import coroutine.core.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda whose body only checks the incoming result and returns Unit; it never returns the
 * suspended marker.
 */
public final class UnitSuspendLambda extends cn.i_2 implements Function2 {
        public UnitSuspendLambda(int arity, an.c_2 continuation) { super(arity, continuation); }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Each call builds a fresh instance for the given continuation and starts it with
            // Unit.
            return ((UnitSuspendLambda) s((CoroutineScope) scope, (an.c_2) continuation)).u(Unit.INSTANCE);
        }

        @Override
        public final an.c_2 s(Object scope, an.c_2 continuation) {
            // The scope argument is not kept.
            return new UnitSuspendLambda(2, continuation);
        }

        @Override
        public final Object u(Object $result) {
            Object suspended = bn.a_2.COROUTINE_SUSPENDED;
            // Rethrows if the incoming result is a failure.
            bd.b_2.B($result);
            return Unit.INSTANCE;
        }
    }
