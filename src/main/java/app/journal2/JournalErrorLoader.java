/*
 * Suspend lambda that wraps each Exception it receives in an OnMealRequestErrorOccurred event,
 * completing without suspending.
 */
package app.journal2;

import app.fasting.events.OnMealRequestErrorOccurred;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JournalErrorLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The exception stored by create and read back in invokeSuspend.
     */
    public Object L$0;

    public JournalErrorLoader(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value carries a failure it is thrown here, before the stored exception is
        // read.
        kotlin.ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.L$0;
        return new OnMealRequestErrorOccurred(error);
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // Each call gets a fresh instance from create. An argument that is not an Exception throws
        // ClassCastException.
        return ((JournalErrorLoader) create((Exception) error, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Arity 2 is fixed here, whatever arity this instance was built with.
        JournalErrorLoader journalErrorLoader = new JournalErrorLoader(2, continuation);
        journalErrorLoader.L$0 = obj;
        return journalErrorLoader;
    }
}
