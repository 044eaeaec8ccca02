package app.legal.popup;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import app.coroutines2.e1_2;

public final class ThemeColor extends Lambda implements Function2 {
    public static final ThemeColor INSTANCE = new ThemeColor(2);

    public ThemeColor(int arity) {
        super(arity);
    }

    // Returns a colour taken from the current theme.
    @Override
	public final Object invoke(Object obj, Object num) {
        w0.n_2 composer = (w0.n_2) obj;
        ((Number) num).intValue();
        w0.r_2 composerImpl = (w0.r_2) composer;
        // V runs before the read and t(false) runs after it. The result wraps the long read from
        // p.
        composerImpl.V(1747293518);
        long color = e1_2.c(composerImpl).p;

        composerImpl.t(false);
        return new o1.r_2(color);
    }
}
