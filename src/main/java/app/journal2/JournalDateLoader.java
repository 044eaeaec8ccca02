/*
 * Suspend lambda that turns each LocalDate it receives into an OnNewDateNow event, completing
 * without suspending.
 */
package app.journal2;

import app.fasting.events.OnNewDateNow;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JournalDateLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument stored by create; invokeSuspend casts it back to LocalDate.
     */
    public Object L$0;

    public JournalDateLoader(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value carries a failure it is thrown here, before the date is read.
        kotlin.ResultKt.throwOnFailure(result);
        LocalDate d = (LocalDate) this.L$0;
        return new OnNewDateNow(d);
    }

    @Override
    public final Object invoke(Object d, Object continuation) {
        // Each call builds a fresh instance through create, so concurrent calls never share L$0. A
        // non-LocalDate argument throws ClassCastException.
        return ((JournalDateLoader) create((LocalDate) d, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Arity 2 is fixed here, whatever arity this instance was built with.
        JournalDateLoader journalDateLoader = new JournalDateLoader(2, continuation);
        journalDateLoader.L$0 = obj;
        return journalDateLoader;
    }
}
