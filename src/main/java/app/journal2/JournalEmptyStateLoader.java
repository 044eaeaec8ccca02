/*
 * Suspend lambda that turns each JournalDayData into an OnDayIsEmptyChanged event: it carries
 * whether the day's item list is empty and the date captured when the lambda was built.
 */
package app.journal2;

import app.fasting.events.OnDayIsEmptyChanged;
import app.journal.JournalDayData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JournalEmptyStateLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured once and copied into every instance that create makes.
     */
    public final long $date;
    /**
     * The day data stored by create and read back by invokeSuspend.
     */
    public Object L$0;

    public JournalEmptyStateLoader(long date, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$date = date;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resume value carries a failure it is thrown here, before the data is used.
        kotlin.ResultKt.throwOnFailure(result);
        JournalDayData d = (JournalDayData) this.L$0;
        // Example: a day with zero items gives (true, $date); one or more items gives false. A
        // null item list would throw here.
        return new OnDayIsEmptyChanged(d.getItemList().isEmpty(), this.$date);
    }

    @Override
    public final Object invoke(Object d, Object continuation) {
        // Goes through create, so each call runs on its own instance.
        return ((JournalEmptyStateLoader) create((JournalDayData) d, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        JournalEmptyStateLoader journalEmptyStateLoader = new JournalEmptyStateLoader(this.$date, continuation);
        journalEmptyStateLoader.L$0 = obj;
        return journalEmptyStateLoader;
    }
}
