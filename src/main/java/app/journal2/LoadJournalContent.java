/*
 * Suspend step that turns one day's journal content into an OnDayLogsUpdated event, carrying the
 * captured timestamp, the day's items and the meal fetch status. When the day has no items, it
 * also reports an empty-screen analytics event through the view model first. invoke builds a fresh
 * instance through s for each call, then runs u.
 */
package app.journal2;

import app.fasting.events.OnDayLogsUpdated;
import app.journal.JournalDayData;
import app.ui.compose2.BaseNetworkViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fastingapp.ui.journal.JournalViewModel;

public final class LoadJournalContent extends cn.i_2 implements Function2 {
    /**
     * The day data stored by s and read back in u.
     */
    public Object L$1;
    public final JournalViewModel model;
    public final long $timestamp;

    public LoadJournalContent(JournalViewModel journalViewModel, long j, an.c_2 completion) {
        super(2, completion);
        this.model = journalViewModel;
        this.$timestamp = j;
    }

    @Override
    public final Object u(Object it) {
        Object coroutine_suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(it);
        JournalDayData dayContent = (JournalDayData) this.L$1;
        JournalViewModel journalViewModel = this.model;
        // The analytics event is sent only for an empty item list. The update event is returned in
        // both cases.
        if (dayContent.getItemList().isEmpty()) {
            BaseNetworkViewModel.trackEvent(journalViewModel, "journal__empty_screen__load", null, false, null, 14);
        }
        return new OnDayLogsUpdated(this.$timestamp, dayContent.getItemList(), dayContent.getFetchMealStatus());
    }

    @Override
    public final Object invoke(Object dayContent, Object continuation) {
        // Each call gets its own instance carrying the same model and timestamp. An argument that
        // is not JournalDayData throws ClassCastException.
        return ((LoadJournalContent) s((JournalDayData) dayContent, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        LoadJournalContent journalViewModelKt = new LoadJournalContent(this.model, this.$timestamp, continuation);
        journalViewModelKt.L$1 = obj;
        return journalViewModelKt;
    }
}
