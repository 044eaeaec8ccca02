/*
 * Draws one of three icons as a Compose lambda: variant 0 the close icon, 1 the back arrow, and
 * any other value the back arrow rotated to point forward. The three shared instances are wrapped
 * by CloseIconComposable and NavButtonComposables. invoke casts its arguments and calls
 * renderIcon. renderIcon first checks whether it may skip and then draws through
 * ComposeBridges.Icon.
 */
package app.pager;

import fasteasy.dailyburn.fastingtracker.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.ComposeBridges;
import androidx.compose.material3.MaterialTheme;

public final class NavIconContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final NavIconContent closeVariant = new NavIconContent(0);
    public static final NavIconContent backVariant = new NavIconContent(1);
    public static final NavIconContent rotatedBackVariant = new NavIconContent(2);
    public final int variant;

    /**
     * Only 0 and 1 have their own branches; any other variant, including negatives, draws the
     * rotated arrow.
     */
    public NavIconContent(int variant) {
        super(2);
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to a Composer and obj2 to a Number; the cases differ only in which
        // renderIcon branch the stored variant later takes.
        switch (this.variant) {
            case 0:
                renderIcon((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderIcon((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderIcon((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderIcon(androidx.compose.runtime.Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                // Drawing is skipped only when the flags masked by 11 equal 2 and composerImpl.getSkipping()
                // holds. For example, flags 2 can skip, but flags 3 (3 & 11 = 3) always draw.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Close icon from R.drawable.ic_close_dialog, with null second and third arguments
                // and a tint of the primary colour from the current MaterialTheme color scheme.
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_dialog, composer, 0), null, null, ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 56, 4);
                return;
            case 1:
                // Same skip rule as case 0: flags 2 or 6 may skip, flags 3 always draw.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Same call as the close icon; only the drawable differs.
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, composer, 0), null, null, ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 56, 4);
                return;
            default:
                // Same skip rule again, applied before the painter is loaded.
                if ((changed & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The back arrow turned by 180 degrees serves as a forward arrow.
                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, composer, 0);
                // Unlike the other two, this icon is tinted with the surface colour. It sits on
                // the primary-filled next button in LessonPagerContent, while the back arrow sits
                // on a surface-filled button.
                long tint = ComposeBridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                // The rotate modifier turns the drawable about its centre; the call passes flags
                // 440 and 0 instead of the 56 and 4 used above.
                ComposeBridges.Icon(painter, null, androidx.compose.ui.draw.RotateKt.rotate(androidx.compose.ui.Modifier.Companion, 180.0f), tint, composer, 440, 0);
                return;
        }
    }
}
