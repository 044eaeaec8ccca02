package app.ui7;

import app.compose.ComposeBridges;
import app.bundling.ComposeHelpers;
import app.fasting.typography.FastingExtraTypography;
import app.theme.ExtendedThemeKey;
import app.ui.BundlingScreens;
import app.util2.BaseEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class for three renderers chosen by kind: 0, 1, or any other value, which goes to
 * BaseEncoder.SectionTitle.
 */
public final class ToolbarContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int kind;
    public final int titleRes;
    public final int changed;

    /**
     * Argument order differs from field order: the third argument becomes kind, the first
     * titleRes, the second changed.
     */
    public ToolbarContent(int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.titleRes = i;
        this.changed = i2;
    }

    public final void RenderContent(androidx.compose.runtime.Composer composer, int i) {
        int i2 = this.kind;
        int i3 = this.titleRes;
        switch (i2) {
            case 0:
                // 11 masks bits 0, 1 and 3, and the skip needs exactly 2. So i = 2 or 6 qualifies,
                // while i = 3 or 10 does not. Only then is B() consulted; if it is true, P() runs
                // and nothing is drawn.
                if ((i & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(i3, composer, 0), "arrow_back", null, ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable)), composer, 56, 4);
                return;
            case 1:
                if ((i & 11) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                String stringResource = BundlingScreens.stringResource(i3, composer);
                androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.$stable);
                androidx.compose.runtime.ProvidableCompositionLocal themeKey = ExtendedThemeKey.localTypography;
                androidx.compose.runtime.ComposerImpl composerImpl3 = (androidx.compose.runtime.ComposerImpl) composer;
                Object consume = composerImpl3.consume(themeKey);
                FastingExtraTypography fastingExtraTypography = (FastingExtraTypography) (!(consume instanceof FastingExtraTypography) ? null : consume);
                // A missing value and one of another type both throw here. Kind 1 only renders
                // when ExtendedThemeKey.KEY yields a FastingExtraTypography.
                if (fastingExtraTypography == null) {
                    throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).f(), " provided. Check your ExtendedMaterialTheme declaration"));
                }
                androidx.compose.ui.text.TextStyle block = fastingExtraTypography.getLabelBold();
                // The title style is built from labelBold, passed as block, together with
                // toSp(20).
                androidx.compose.ui.text.TextStyle copy = l2.j0_2.a(0, 16646143, 0L, 0L, 0L, BundlingScreens.toSp(20), null, block, null, null, null, null);
                long j = ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerImpl3, androidx.compose.material3.MaterialTheme.$stable));
                ComposeBridges.Text(stringResource, androidx.compose.foundation.layout.c_2.q(ComposeBridges.height(androidx.compose.ui.Modifier.Companion, 36), i1.a_2.Q, 2), j, 0L, null, null, null, 0L, null, ComposeBridges.boxTextAlign(3), 0L, 0, false, 0, 0, null, copy, composerImpl3, 48, 0, 65016);
                return;
            default:
                // Only this branch reads this.changed. Kinds 0 and 1 ignore it.
                BaseEncoder.SectionTitle(i3, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // All kinds take the same route; RenderContent does the branching.
        switch (i) {
            case 0:
                RenderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                RenderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                RenderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
