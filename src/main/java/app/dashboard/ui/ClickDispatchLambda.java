/*
 * Zero-argument click callback that picks an event from the captured DataState, passes it to the
 * captured Function1, and returns Unit. Modes 0 and 1 send a body-status click while fasting and a
 * change-eating-window click otherwise; they differ only in the source label. Any other mode sends
 * stop-fasting while fasting and a start-fasting feature click otherwise.
 */
package app.dashboard.ui;

import app.analytics5.AnalyticsEvent2;
import app.fasting.mvi.DataState;
import app.fasting.mvi.OnBodyStatusClicked;
import app.fasting.mvi.OnChangeEatingWindowClicked;
import app.fasting.mvi.OnFeatureClicked;
import app.fasting.mvi.OnStopFastingClicked;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handler that sends the matching timer event to the callback, depending on the fasting state.
public final class ClickDispatchLambda extends Lambda implements Function0 {
    public final Function1 callback;
    /**
     * Selects the branch in invoke. 0 and 1 are the labelled body-status cases, and every other
     * value falls to the default.
     */
    public final int mode;
    public final DataState state;

    public ClickDispatchLambda(DataState feedItem, Function1 function1, int mode) {
        super(0);
        this.mode = mode;
        this.state = feedItem;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DataState feedItem = this.state;
                Function1 function1 = this.callback;
                if (feedItem.isFasting()) {
                    // A missing body status gives a null key rather than an exception. The label
                    // "circle" is the only difference from mode 1.
                    function1.invoke(new OnBodyStatusClicked(feedItem.getBodyStatus() != null ? feedItem.getBodyStatus().getKey() : null, "circle"));
                } else {
                    function1.invoke(OnChangeEatingWindowClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                DataState feedItem2 = this.state;
                Function1 function12 = this.callback;
                if (feedItem2.isFasting()) {
                    function12.invoke(new OnBodyStatusClicked(feedItem2.getBodyStatus() != null ? feedItem2.getBodyStatus().getKey() : null, "center"));
                } else {
                    function12.invoke(OnChangeEatingWindowClicked.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                DataState feedItem3 = this.state;
                Function1 function13 = this.callback;
                if (feedItem3.isFasting()) {
                    function13.invoke(OnStopFastingClicked.INSTANCE);
                } else {
                    // For example, mode 2 with isFasting() false sends
                    // OnFeatureClicked(AnalyticsEvent2.START_FASTING).
                    function13.invoke(new OnFeatureClicked(AnalyticsEvent2.START_FASTING));
                }
                return Unit.INSTANCE;
        }
    }
}
