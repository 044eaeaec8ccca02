/*
 * Content lambda that renders one of three pieces, selected by kind, from a single titleRes
 * resource id. Kind 0 passes a resource loaded with ef.g_2.u0 to u0.a1_2.a with the description
 * "arrow_back". Kind 1 shows the titleRes string in a bold label style read from the theme. Any
 * other kind delegates to BaseEncoder.SectionTitle. invoke sends the composer and int flags to
 * RenderContent for every kind, so all branching happens there.
 */
package app.ui7;

import app.bundling.ComposeHelpers;
import app.fasting.typography.FastingExtraTypography;
import app.theme.ExtendedThemeKey;
import app.ui.BundlingScreens;
import app.util2.BaseEncoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent extends kn.r_2 implements Function2 {
    public final int kind;
    public final int titleRes;
    public final int changed;

    /**
     * Argument order differs from the field order: i is titleRes, i2 is changed and i3 is kind.
     * For example, (7, 0, 1) selects the text branch for resource 7.
     */
    public ToolbarContent(int i, int i2, int i3) {
        super(2);
        this.kind = i3;
        this.titleRes = i;
        this.changed = i2;
    }

    public final void RenderContent(w0.n_2 composer, int i) {
        int i2 = this.kind;
        int i3 = this.titleRes;
        switch (i2) {
            case 0:
                // For kinds 0 and 1: when i & 11 equals 2 (true for i = 2 or 6, false for 3 or 10)
                // and B() returns true, the code calls P() and returns without rendering.
                if ((i & 11) == 2) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                u0.a1_2.a(ef.g_2.u0(i3, composer), "arrow_back", null, u0.e1_2.c(composer).a, composer, 56, 4);
                return;
            case 1:
                if ((i & 11) == 2) {
                    w0.r_2 composerImpl2 = (w0.r_2) composer;
                    if (composerImpl2.B()) {
                        composerImpl2.P();
                        return;
                    }
                }
                String stringResource = BundlingScreens.stringResource(i3, composer);
                u0.e1_2.f(composer);
                w0.p0_2 themeKey = ExtendedThemeKey.KEY;
                w0.r_2 composerImpl3 = (w0.r_2) composer;
                Object consume = composerImpl3.m(themeKey);
                // The theme value is checked by type. A missing or differently typed entry becomes
                // null, which leads to the IllegalStateException that names
                // FastingExtraTypography.
                FastingExtraTypography fastingExtraTypography = (FastingExtraTypography) (!(consume instanceof FastingExtraTypography) ? null : consume);
                if (fastingExtraTypography == null) {
                    throw new IllegalStateException(ComposeHelpers.concatWithBuilder("No instance of ", kn.j0_2.a.b(FastingExtraTypography.class).f(), " provided. Check your ExtendedMaterialTheme declaration"));
                }
                l2.j0_2 block = fastingExtraTypography.labelBold;
                // Builds the text style as a copy of labelBold through l2.j0_2.a, supplying
                // BundlingScreens.toSp(20) and keeping labelBold as the base.
                l2.j0_2 copy = l2.j0_2.a(0, 16646143, 0L, 0L, 0L, BundlingScreens.toSp(20), null, block, null, null, null, null);
                // Color is taken the same way as in kind 0, from field a of u0.e1_2.c for this
                // composer.
                long j = u0.e1_2.c(composerImpl3).a;
                u0.m4_2.b(stringResource, androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.c_2.e(i1.m_2.b, 36), i1.a_2.Q, 2), j, 0L, null, null, null, 0L, null, new w2.i_2(3), 0L, 0, false, 0, 0, null, copy, composerImpl3, 48, 0, 65016);
                return;
            default:
                // Unlike kinds 0 and 1, this branch ignores i and has no early return. It passes
                // changed with bit 0 set, so 0 becomes 1.
                BaseEncoder.SectionTitle(i3, composer, w0.t_2.m(this.changed | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                RenderContent((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                RenderContent((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                RenderContent((w0.n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
