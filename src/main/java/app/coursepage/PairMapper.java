/*
 * A coroutine lambda that turns a Pair of Course and ModulesResponse into an OnModulesReceived
 * event. invoke goes through create, which stores the pair on a fresh instance, and then runs
 * invokeSuspend on that instance with no suspension point.
 */
package app.coursepage;

import app.coursepage2.OnModulesReceived;
import app.model.Course;
import app.model.ModulesResponse;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Only create sets this field. invokeSuspend reads it, so an instance not built by create
     * throws NullPointerException there.
     */
    public Object pair;

    public PairMapper(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Pair or null; any other type fails the cast.
        return ((PairMapper) create((Pair) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        PairMapper pairMapper = new PairMapper(2, continuation);
        pairMapper.pair = obj;
        return pairMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Pair pair = (Pair) this.pair;
        return new OnModulesReceived((Course) pair.getFirst(), (ModulesResponse) pair.getSecond());
    }
}
