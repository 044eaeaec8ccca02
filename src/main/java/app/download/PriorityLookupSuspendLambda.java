/*
 * Two-argument suspend lambda that returns its first argument, typed as a PriorityHolder. invoke
 * builds a new instance through create, which captures that argument in priority, and then runs
 * invokeSuspend at once with Unit. There is no suspension point, so the holder comes straight
 * back.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PriorityLookupSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object priority;

    @Override
    public final Object invoke(Object priorityHolder, Object continuation) {
        // Each call gets its own instance, so one call's captured priority is never seen by
        // another.
        Object result = ((PriorityLookupSuspendLambda) create((PriorityHolder) priorityHolder, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return result;
    }

    @Override
    public final Continuation create(Object priority, Continuation continuation) {
        PriorityLookupSuspendLambda lambda = new PriorityLookupSuspendLambda(2, continuation);
        lambda.priority = priority;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried in the resume value is rethrown before the captured holder is
        // returned.
        kotlin.ResultKt.throwOnFailure(result);
        return (PriorityHolder) priority;
    }

    public PriorityLookupSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
