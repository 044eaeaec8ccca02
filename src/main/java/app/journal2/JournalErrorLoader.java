package app.journal2;

import app.fasting.events.OnMealRequestErrorOccurred;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps each received exception, unchanged, in an OnMealRequestErrorOccurred event.
 */
public final class JournalErrorLoader extends cn.i_2 implements Function2 {
    public Object L$0;

    public JournalErrorLoader(int arity, an.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object u(Object obj) {
        Object coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        Exception error = (Exception) this.L$0;
        return new OnMealRequestErrorOccurred(error);
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // An argument that is not an Exception fails the cast here, before any event is built.
        return ((JournalErrorLoader) s((Exception) error, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        JournalErrorLoader journalErrorLoader = new JournalErrorLoader(2, continuation);
        journalErrorLoader.L$0 = obj;
        return journalErrorLoader;
    }
}
