/*
 * Holds the arguments of one boolean toggle composable so it can be called again with a new
 * Composer. Id 0 calls ComponentsKt.ToggleContent and any other id calls
 * ComponentsKt.ToggleOption, each with the captured value, callback and modifier. Unlike
 * ContentLambdaA, no defaults argument is captured or passed on.
 */
package app.dashboard;

import app.ui4.ComponentsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lambdas.Lambda;
import runtime.Composer;

public final class ToggleContentLambda extends Lambda implements Function2 {

    // selects which composable this instance recomposes
    public final int id;
    public final boolean value;
    public final Function1 callback;
    public final i1.p_2 modifier;
    public final int changed;

    public ToggleContentLambda(boolean value, Function1 callback, i1.p_2 modifier, int changed, int id) {
        super(2);
        this.id = id;
        this.value = value;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The int from the caller is not used, and changed always goes on with bit 0 set: a captured 0
     * becomes 1 and 4 becomes 5.
     */
    public final void invoke(Composer composer, int i7) {
        switch (this.id) {
            case 0:
                ComponentsKt.ToggleContent(this.value, this.callback, this.modifier, composer, w0.t_2.m(this.changed | 1));
                return;

            default:
                ComponentsKt.ToggleOption(this.value, this.callback, this.modifier, composer, w0.t_2.m(this.changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the two generic arguments for the typed invoke; a first argument that is not a
        // Composer, or a second that is not a Number, fails at the cast.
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
