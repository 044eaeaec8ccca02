/*
 * Suspend lambda that turns each LocalDate it receives into an OnNewDateNow event. create copies
 * the value into the date field of a new instance, and invokeSuspend returns the wrapped event
 * without suspending.
 */
package app.mealplan.coroutines;

import app.calendar.events.OnNewDateNow;
import java.time.LocalDate;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapDateResult extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public MapDateResult(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((MapDateResult)this.create(((LocalDate)p1), ((kotlin.coroutines.Continuation)p2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Arity 2 covers the value and the continuation arguments; the i given to this instance is
        // not carried over to the copy.
        MapDateResult mapDateResult = new MapDateResult(2, completion);
        mapDateResult.date = value;
        return mapDateResult;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // This cast fails only if create received something other than a LocalDate or null.
        return new OnNewDateNow(((LocalDate)this.date));
    }

    /**
     * Filled in by create before invokeSuspend runs; it is null on the instance built directly.
     */
    public Object date;
}
