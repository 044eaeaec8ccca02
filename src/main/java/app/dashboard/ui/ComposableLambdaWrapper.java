/*
 * Function2 that replays one of two composable calls with arguments captured at construction. Each
 * constructor fixes mode. The FastingState constructor sets 0, and invoke then calls
 * BundlingScreens.FastingStateCard. The constructor taking e3.x_2 and DataState sets 1, and invoke
 * then calls timerWidgetCard. The int passed to invoke is unboxed and discarded.
 */
package app.dashboard.ui;

import app.ui.BundlingScreens;
import app.fasting.mvi.DataState;
import app.fasting.mvi.FastingState;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes FastingStateCard or timerWidgetCard with the captured arguments.
public final class ComposableLambdaWrapper extends Lambda implements Function2 {
    /**
     * Holds the FastingState for mode 0 or the e3.x_2 value for mode 1. invoke casts it according
     * to mode, so it must match the constructor that set mode.
     */
    public final Object arg;
    /**
     * Holds the i1.p_2 modifier for mode 0 or the DataState for mode 1.
     */
    public final Object secondArg;
    public final Function1 callback;
    public final Function2 content;
    public final long duration;
    public final int extra;
    public final int flags;
    public final int mode;

    public ComposableLambdaWrapper(e3.x_2 columnScope, DataState feedItem, Function1 openPaywall, Function2 cardTrailing, long j, int l, int i) {
        super(2);
        this.mode = 1;
        this.arg = columnScope;
        this.secondArg = feedItem;
        this.callback = openPaywall;
        this.content = cardTrailing;
        this.duration = j;
        this.flags = l;
        this.extra = i;
    }

    public ComposableLambdaWrapper(FastingState fastingState, Function1 onEvent, i1.p_2 modifier, Function2 cardContent, long j, int l, int i) {
        super(2);
        this.mode = 0;
        this.arg = fastingState;
        this.callback = onEvent;
        this.secondArg = modifier;
        this.content = cardContent;
        this.duration = j;
        this.flags = l;
        this.extra = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        switch (this.mode) {
            case 0:
                // Bit 0 of flags is set and passed through w0.t_2.m. extra is forwarded unchanged
                // as the final argument.
                int i = w0.t_2.m(this.flags | 1);
                BundlingScreens.FastingStateCard((FastingState) this.arg, this.callback, (i1.p_2) this.secondArg, this.content, this.duration, composer, i, this.extra);
                return Unit.INSTANCE;
            default:
                int i2 = w0.t_2.m(this.flags | 1);
                BundlingScreens.timerWidgetCard((e3.x_2) this.arg, (DataState) this.secondArg, this.callback, this.content, this.duration, composer, i2, this.extra);
                return Unit.INSTANCE;
        }
    }
}
