/*
 * Captures the arguments of one composable call so it can be called again later with a fresh
 * Composer. Id 0 calls ComponentsKt.StateContent and any other id calls ComponentsKt.StateOptions,
 * each with the same captured state, callback, modifier and defaults. The generic two-argument
 * invoke unboxes its arguments, delegates to the typed invoke and returns Unit.
 */
package app.dashboard;

import app.ui4.ComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.Lambda;
import runtime.Composer;

public final class ContentLambdaA extends Lambda implements Function2 {

    // selects which composable this instance recomposes
    public final int id;
    /**
     * These four values are captured from the first call and passed through on every later call;
     * only changed is altered, and then only at call time.
     */
    public final w0.m3_2 state;
    public final Function1 callback;
    public final i1.p_2 modifier;
    public final int changed;
    public final int defaults;

    public ContentLambdaA(w0.m3_2 state, Function1 callback, i1.p_2 modifier, int changed, int defaults, int id) {
        super(2);
        this.id = id;
        this.state = state;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The incoming int is ignored, and changed always goes on with bit 0 set: a captured 6 becomes
     * 7 and a captured 7 stays 7 before w0.t_2.m receives it.
     */
    public final void invoke(Composer composer, int i7) {
        switch (this.id) {
            case 0:
                ComponentsKt.StateContent(this.state, this.callback, this.modifier, composer,
                        w0.t_2.m(this.changed | 1), this.defaults);
                return;

            default:
                ComponentsKt.StateOptions(this.state, this.callback, this.modifier, composer,
                        w0.t_2.m(this.changed | 1), this.defaults);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same unboxing; the choice between the two composables is made again
        // inside the typed invoke.
        switch (this.id) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;

            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
