package app.journal2;

import app.fasting.events.OnDayIsEmptyChanged;
import app.journal.JournalDayData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Turns a loaded day into OnDayIsEmptyChanged for $date. The flag is true when the day has no
 * items.
 */
public final class JournalEmptyStateLoader extends cn.i_2 implements Function2 {
    public final long $date;
    public Object L$0;

    public JournalEmptyStateLoader(long j, an.c_2 completion) {
        super(2, completion);
        this.$date = j;
    }

    @Override
    public final Object u(Object obj) {
        Object coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        JournalDayData d = (JournalDayData) this.L$0;
        return new OnDayIsEmptyChanged(d.getItemList().isEmpty(), this.$date);
    }

    @Override
    public final Object invoke(Object d, Object continuation) {
        return ((JournalEmptyStateLoader) s((JournalDayData) d, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // Each call gets its own instance that holds that call's day data and continuation.
        JournalEmptyStateLoader journalViewModelKt = new JournalEmptyStateLoader(this.$date, continuation);
        journalViewModelKt.L$0 = obj;
        return journalViewModelKt;
    }
}
