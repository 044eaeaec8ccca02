package ui.nps.compose;

import androidx.compose.ui.unit.TextUnitKt;

import app.theme.ExtendedThemeKey;

import app.bundling.ComposeHelpers;

import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.Labels;

import app.fasting.typography.FastingExtraTypography;

import androidx.compose.material3.MaterialTheme;
import app.compose.ComposeBridges;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Several text composable lambdas merged into one class; {@link #variant} selects the body. */
public final class StyledText extends Lambda implements Function2 {
    /**
     * Selects the body: 0 is sized text, 1 is OptionLabel, and any other value is padded text.
     */
    public final int variant;
    public final boolean dimmed;
    public final String text;
    public final int changedFlags;

    public StyledText(int changedFlags, int variant, String text, boolean dimmed) {
        super(2);
        this.variant = variant;
        this.dimmed = dimmed;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor always selects variant 1.
     */
    public StyledText(String text, int changedFlags, boolean dimmed) {
        super(2);
        this.variant = 1;
        this.text = text;
        this.dimmed = dimmed;
        this.changedFlags = changedFlags;
    }

    /**
     * Variants 0 and default return early without drawing when the 0xb mask of changed equals 2
     * and B() holds. Variant 1 has no such check.
     */
    public final void render(Composer composer, int changed) {
        Modifier.Companion modifier = Modifier.Companion;
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        boolean dimmed = this.dimmed;
        switch (variant) {
            case 0:
                {
                    if ((changed & 0xb) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
                    ProvidableCompositionLocal themeKey = ExtendedThemeKey.localTypography;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    Object consumed = composerImpl.consume(themeKey);
                    FastingExtraTypography typography =
                            (FastingExtraTypography) (!(consumed instanceof FastingExtraTypography) ? null : consumed);
                    // Variant 0 and the default fail fast with IllegalStateException when no
                    // FastingExtraTypography is provided under LOCAL_EXTENDED_TYPOGRAPHY.
                    if (typography == null) {
                        throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ",
                                Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).f(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    androidx.compose.ui.text.TextStyle labelBold = typography.getLabelBold();
                    androidx.compose.ui.text.TextStyle style = l2.j0_2.a(0, 16646143, 0L, 0L, 0L, TextUnitKt.getSp(20), null, labelBold, null, null,
                            null, null);
                    composerImpl.startReplaceableGroup(1459910981);
                    // When dimmed, this uses the fixed o1.r_2.d color, not a scheme color;
                    // otherwise it uses the scheme's a field.
                    long color = dimmed ? o1.r_2.d : ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));
                    composerImpl.endReplaceableGroup();
                    Modifier sizedModifier = androidx.compose.foundation.layout.c_2.q(modifier, null, 3);
                    // Only bits 0xe of changedFlags are forwarded, plus 0x30. For example, 0x16
                    // gives 0x36.
                    ComposeBridges.Text(this.text, sizedModifier, color, 0L, null, null, null, 0L, null, ComposeBridges.boxTextAlign(3), 0L, 0,
                            false, 0, 0, null, style, composerImpl, changedFlags & 0xe | 0x30, 0, 65016);
                    return;
                }
            case 1:
                {
                    // Sets bit 1 on changedFlags before updateChangedFlags. The changed argument of render is
                    // not used here.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    Labels.OptionLabel(this.text, dimmed, composer, updatedFlags);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
                    ProvidableCompositionLocal themeKey = ExtendedThemeKey.localTypography;
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    Object consumed = composerImpl.consume(themeKey);
                    FastingExtraTypography typography =
                            (FastingExtraTypography) (consumed instanceof FastingExtraTypography ? consumed : null);
                    if (typography == null) {
                        throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ",
                                Reflection.getOrCreateKotlinClass(FastingExtraTypography.class).f(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    androidx.compose.ui.text.TextStyle labelBold = typography.getLabelBold();
                    // Padded by 20 and 10, with no fixed size, unlike variant 0.
                    Modifier paddedModifier = ComposeBridges.padding(modifier, 20, 10);
                    long color;
                    // The V key differs per branch, so dimmed and undimmed take separate groups;
                    // each closes with t(false).
                    if (dimmed) {
                        composerImpl.startReplaceableGroup(-769812590);
                        color = ComposeBridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));
                    } else {
                        composerImpl.startReplaceableGroup(-769812551);
                        color = ComposeBridges.getPrimary(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));
                    }
                    composerImpl.endReplaceableGroup();
                    // The text bits sit 3 places higher here. For example, 0x16 gives (0x16 >> 3)
                    // & 0xe = 0x2, then | 0x30 = 0x32.
                    ComposeBridges.Text(this.text, paddedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelBold, composerImpl, changedFlags >> 3 & 0xe | 0x30, 0, 65528);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
