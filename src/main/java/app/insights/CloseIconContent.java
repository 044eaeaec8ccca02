/*
 * Composable lambda that draws the close-dialog icon tinted with the theme's primary color, or
 * skips its group when the composer allows it.
 */
package app.insights;

import app.compose.ComposeBridges;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent extends Lambda implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.ComposerImpl composerImpl;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Masking the changed flags with 11 and getting 2 means no input changed, so when the
        // composer is also skipping, the previous output is reused.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A null description leaves the icon without accessibility text; the last two numbers
            // are flags passed through to the bridge.
            ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(fasteasy.dailyburn.fastingtracker.R.drawable.ic_close_dialog, composer, 0), null, null, ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable)), composer, 56, 4);
        }
        return Unit.INSTANCE;
    }

    public CloseIconContent(int i) {
        super(i);
    }
}
