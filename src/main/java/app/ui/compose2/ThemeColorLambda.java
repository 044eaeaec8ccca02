package app.ui.compose2;

import kotlin.jvm.functions.Function2;
import app.coroutines2.e1_2;

public final class ThemeColorLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ThemeColorLambda INSTANCE = new ThemeColorLambda(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        w0.n_2 currentComposer = (w0.n_2) composer;
        ((Number) changed).intValue();
        w0.r_2 composerImpl = (w0.r_2) currentComposer;
        // The result depends only on composerImpl, not on changed. V(465734815) comes before the
        // read and t(false) after.
        composerImpl.V(465734815);
        long j = e1_2.c(composerImpl).n;
        composerImpl.t(false);
        return new o1.r_2(j);
    }

    public ThemeColorLambda(int i) {
        super(i);
    }
}
