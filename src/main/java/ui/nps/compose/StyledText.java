/*
 * Renders one text string in one of three ways chosen by variant; dimmed picks the color and
 * changedFlags is forwarded as flag bits. Variant 0 and the default body both look up
 * FastingExtraTypography under LOCAL_EXTENDED_TYPOGRAPHY and draw through m4_2.b, but they differ
 * in style, modifier and flag derivation. Variant 1 hands the text to Labels.OptionLabel. invoke
 * adapts Function2 calls to render.
 */
package ui.nps.compose;

import app.ui.l1_2;

import extendedtheme.ExtendedThemeLocals;

import app.bundling.ComposeHelpers;

import ui.modifier.m_2;
import ui.modifier.p_2;

import kn.j0_2;
import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import labels.Labels;

import app.fasting.typography.FastingExtraTypography;

import app.coroutines2.e1_2;
import app.coroutines2.m4_2;

import w0.n_2;
import w0.p0_2;
import w0.t_2;

/** Several text composable lambdas merged into one class; {@link #variant} selects the body. */
public final class StyledText extends r_2 implements Function2 {
    public final int variant;
    public final boolean dimmed;
    public final String text;
    public final int changedFlags;

    /**
     * The caller picks the variant; any value other than 0 or 1 selects the default body, which
     * uses the a_2.t(modifier, 20, 10) modifier.
     */
    public StyledText(int changedFlags, int variant, String text, boolean dimmed) {
        super(2);
        this.variant = variant;
        this.dimmed = dimmed;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    public StyledText(String text, int changedFlags, boolean dimmed) {
        super(2);
        this.variant = 1;
        this.text = text;
        this.dimmed = dimmed;
        this.changedFlags = changedFlags;
    }

    public final void render(n_2 composer, int changed) {
        m_2 modifier = m_2.b;
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        boolean dimmed = this.dimmed;
        switch (variant) {
            case 0:
                {
                    // Same skip test as the other bodies: changed = 2 with B() true calls P() and
                    // returns, while changed = 3 masks to 3 and draws.
                    if ((changed & 0xb) == 2) {
                        w0.r_2 composerImpl = (w0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    e1_2.f(composer);
                    p0_2 themeKey = ExtendedThemeLocals.LOCAL_EXTENDED_TYPOGRAPHY;
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    Object consumed = composerImpl.m(themeKey);
                    FastingExtraTypography typography =
                            (FastingExtraTypography) (!(consumed instanceof FastingExtraTypography) ? null : consumed);
                    // A missing or wrongly typed theme value throws IllegalStateException naming
                    // the class, so this body needs a FastingExtraTypography provided above it.
                    if (typography == null) {
                        throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ",
                                j0_2.a.b(FastingExtraTypography.class).f(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    l2.j0_2 labelBold = typography.labelBold;
                    // The style comes from labelBold through l2.j0_2.a with l1_2.O0(20) as one
                    // argument, whereas the default body uses labelBold directly.
                    l2.j0_2 style = l2.j0_2.a(0, 16646143, 0L, 0L, 0L, l1_2.O0(20), null, labelBold, null, null,
                            null, null);
                    composerImpl.V(1459910981);
                    // Dimmed text takes the fixed o1.r_2.d color; otherwise it takes the a color
                    // from e1_2.c, read between V and t(false).
                    long color = dimmed ? o1.r_2.d : e1_2.c(composerImpl).a;
                    composerImpl.t(false);
                    p_2 sizedModifier = androidx.compose.foundation.layout.c_2.q(modifier, null, 3);
                    // Forwarded flags are changedFlags masked with 0xe plus 0x30: changedFlags = 6
                    // gives 6 | 48 = 54, and changedFlags = 1 gives 48.
                    m4_2.b(this.text, sizedModifier, color, 0L, null, null, null, 0L, null, new w2.i_2(3), 0L, 0,
                            false, 0, 0, null, style, composerImpl, changedFlags & 0xe | 0x30, 0, 65016);
                    return;
                }
            case 1:
                {
                    // There is no skip test here and the changed argument is ignored: changedFlags
                    // with bit 0 set goes through t_2.m before OptionLabel receives text and
                    // dimmed.
                    int updatedFlags = t_2.m(changedFlags | 1);
                    Labels.OptionLabel(this.text, dimmed, composer, updatedFlags);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        w0.r_2 composerImpl = (w0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    e1_2.f(composer);
                    p0_2 themeKey = ExtendedThemeLocals.LOCAL_EXTENDED_TYPOGRAPHY;
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    Object consumed = composerImpl.m(themeKey);
                    FastingExtraTypography typography =
                            (FastingExtraTypography) (consumed instanceof FastingExtraTypography ? consumed : null);
                    if (typography == null) {
                        throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ",
                                j0_2.a.b(FastingExtraTypography.class).f(),
                                " provided. Check your ExtendedMaterialTheme declaration"));
                    }
                    l2.j0_2 labelBold = typography.labelBold;
                    p_2 paddedModifier = androidx.compose.foundation.layout.a_2.t(modifier, 20, 10);
                    long color;
                    // Each color branch opens its own V key before the shared t(false); dimmed
                    // reads the p color, otherwise the a color, both from e1_2.c.
                    if (dimmed) {
                        composerImpl.V(-769812590);
                        color = e1_2.c(composerImpl).p;
                    } else {
                        composerImpl.V(-769812551);
                        color = e1_2.c(composerImpl).a;
                    }
                    composerImpl.t(false);
                    // Here changedFlags is shifted right by 3 before masking: 48 >> 3 = 6, 6 & 0xe
                    // = 6, and 6 | 0x30 = 54.
                    m4_2.b(this.text, paddedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, labelBold, composerImpl, changedFlags >> 3 & 0xe | 0x30, 0, 65528);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                render((n_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((n_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((n_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
