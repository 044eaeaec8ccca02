/*
 * Function2 that calls BundlingScreens.DrawMarkers with a captured g1.u_2 value, a float and
 * flags. It uses the composer passed as the first argument and ignores the second.
 */
package app.dashboard.ui;

import app.ui.BundlingScreens;

import kn.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition lambda that re-invokes DrawMarkers with the captured arguments.
public final class SpacerComposable extends Lambda implements Function2 {
    public final g1.u_2 width;
    public final float weight;
    public final int flags;

    public SpacerComposable(g1.u_2 section, float weight, int flags) {
        super(2);
        this.width = section;
        this.weight = weight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of flags before w0.t_2.m; the result becomes DrawMarkers' last argument.
        int i = w0.t_2.m(this.flags | 1);
        BundlingScreens.DrawMarkers(this.width, this.weight, composer, i);
        return Unit.INSTANCE;
    }
}
