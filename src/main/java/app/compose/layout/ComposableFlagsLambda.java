/*
 * Shows AppUtils.LoadingPlaceholder as a two-argument function, passing the stored flags with the
 * low bit set through t_2.m.
 */
package app.compose.layout;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui5.AppUtils;

import w0.n_2;
import w0.t_2;

public final class ComposableFlagsLambda extends r_2 implements Function2 {
    public final int flags;

    public ComposableFlagsLambda(int flags) {
        super(2);
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        AppUtils.LoadingPlaceholder(composer, t_2.m(this.flags | 1));
        return Unit.INSTANCE;
    }
}
