package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SkippableComposable INSTANCE = new SkippableComposable(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        w0.n_2 currentComposer = (w0.n_2) composer;
        if ((((Number) changed).intValue() & 0xb) == 2) {
            w0.r_2 composerImpl = (w0.r_2) currentComposer;
            if (composerImpl.B()) {
                composerImpl.P();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public SkippableComposable(int i) {
        super(i);
    }
}
