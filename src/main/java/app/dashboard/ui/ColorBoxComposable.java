/*
 * Function2 that takes a composer and an int and calls BundlingScreens.DialRing with the four
 * values captured at construction. The int argument is unboxed and ignored.
 */
package app.dashboard.ui;

import app.ui.BundlingScreens;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes DialRing with the captured arguments.
public final class ColorBoxComposable extends Lambda implements Function2 {
    public final e0.y_2 colors;
    public final g1.u_2 size;
    public final float theme;
    public final Function1 onClick;
    public final int flags;

    public ColorBoxComposable(e0.y_2 row, g1.u_2 boxWithConstraintsScope, float f, Function1 str, int i) {
        super(2);

        this.colors = row;
        this.size = boxWithConstraintsScope;
        this.theme = f;
        this.onClick = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 0 set and then pass through w0.t_2.m. The result becomes
        // DialRing's last argument, and the incoming int plays no part in it.
        int i = w0.t_2.m(this.flags | 1);
        BundlingScreens.DialRing(this.colors, this.size, this.theme, this.onClick, composer, i);
        return Unit.INSTANCE;
    }
}
