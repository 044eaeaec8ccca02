/*
 * Zero-argument callback that turns a click into an event and hands it to the stored Function1,
 * reading the category from the stored StatisticState's statistic data. The kind fixed at
 * construction picks the event: 0 sends OnLogButtonClicked, and any other value sends
 * OnHistoryClicked.
 */
package app.dashboard3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.statistics.log.OnHistoryClicked;
import app.statistics.log.OnLogButtonClicked;
import app.statistics.log.StatisticState;
import kotlin.jvm.internal.Lambda;
import statistics.ConfigProvider;

public final class CallbackLambda extends Lambda implements Function0 {

    /**
     * Picks the event type, and only 0 is special, so 1, 5 or -1 all produce a history event.
     */
    public final /* synthetic */ int kind;

    public final /* synthetic */ Function1 callback;

    public final /* synthetic */ StatisticState source;

    public /* synthetic */ CallbackLambda(Function1 callback, int kind, StatisticState source) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.source = source;
    }

    public final void invokeCallback() {
        Function1 function1 = this.callback;
        StatisticState statisticState = this.source;
        switch (this.kind) {
            case 0:
                function1.invoke(new OnLogButtonClicked(statisticState.getStatisticData().getCategory()));
                return;
            default:
                ConfigProvider data = statisticState.getStatisticData();
                // When statisticData is null the history event carries a null category.
                function1.invoke(new OnHistoryClicked(data != null ? data.getCategory() : null));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches run the same method and return Unit, so the kind only matters inside
        // invokeCallback.
        switch (this.kind) {
            case 0:
                invokeCallback();
                return Unit.INSTANCE;
            default:
                invokeCallback();
                return Unit.INSTANCE;
        }
    }
}
