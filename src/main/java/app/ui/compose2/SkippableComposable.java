/*
 * Composable body that renders nothing. It skips to the group end when the masked changed bits
 * equal 2 and the composer is skipping; otherwise it returns at once. Unit.INSTANCE is returned
 * either way.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkippableComposable extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final SkippableComposable INSTANCE = new SkippableComposable(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        // Changed 6 gives 6 & 0xb = 2, so the composer's skipping state is checked. Changed 1
        // gives 1, so the method returns directly.
        if ((((Number) changed).intValue() & 0xb) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    public SkippableComposable(int i) {
        super(i);
    }
}
