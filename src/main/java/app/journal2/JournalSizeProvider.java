/*
 * A no-argument function that returns a count from one captured journal state: branch id 0 gives
 * the number of weeks, and any other id gives the number of entries in the day state map.
 */
package app.journal2;

import app.fasting.events.JournalState;

import kotlin.jvm.functions.Function0;

public final class JournalSizeProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int $r8$classId;
    public final JournalState $state;

    public JournalSizeProvider(JournalState journalState, int classId) {
        super(0);
        this.$r8$classId = classId;
        this.$state = journalState;
    }

    @Override
    public final Object invoke() {
        // The same state object is read on each call, so the count follows changes to its lists.
        JournalState journalState = this.$state;
        int i = this.$r8$classId;
        // The outer and inner switches test the same id, so the inner one decides. Example: id 0
        // with 5 weeks gives 5; id 1 with 30 day entries gives 30.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        return Integer.valueOf(journalState.getWeekList().size());
                    default:
                        return Integer.valueOf(journalState.getDayStateMap().size());
                }
            default:
                switch (i) {
                    case 0:
                        return Integer.valueOf(journalState.getWeekList().size());
                    default:
                        return Integer.valueOf(journalState.getDayStateMap().size());
                }
        }
    }
}
