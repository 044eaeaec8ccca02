/*
 * Composable that reads the background color from the current MaterialTheme color scheme and
 * returns it boxed through ComposeBridges. INSTANCE is the shared instance. changed is still
 * unboxed, so a non-Number throws ClassCastException.
 */
package app.ui.compose2;

import app.compose.ComposeBridges;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.MaterialTheme;

public final class ThemeColorLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final ThemeColorLambda INSTANCE = new ThemeColorLambda(2);

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Number) changed).intValue();
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) currentComposer;
        // The result depends only on composerImpl, not on changed. startReplaceableGroup(465734815) comes
        // before the read and endReplaceableGroup() after.
        composerImpl.startReplaceableGroup(465734815);
        // getBackground yields the color as a long, and boxColor turns it into the returned object
        // once the group has closed.
        long j = ComposeBridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));
        composerImpl.endReplaceableGroup();
        return ComposeBridges.boxColor(j);
    }

    public ThemeColorLambda(int i) {
        super(i);
    }
}
