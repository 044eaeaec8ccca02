package app.journal2;

import app.fasting.events.OnNewDateNow;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wraps each emitted date in an OnNewDateNow event.
 */
public final class JournalDateLoader extends cn.i_2 implements Function2 {
    public Object L$0;

    public JournalDateLoader(int arity, an.c_2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object u(Object obj) {
        Object coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        LocalDate d = (LocalDate) this.L$0;
        return new OnNewDateNow(d);
    }

    @Override
    public final Object invoke(Object d, Object continuation) {
        return ((JournalDateLoader) s((LocalDate) d, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // Arity 2 matches invoke's two arguments: the date and the continuation.
        JournalDateLoader journalDateLoader = new JournalDateLoader(2, continuation);
        journalDateLoader.L$0 = obj;
        return journalDateLoader;
    }
}
