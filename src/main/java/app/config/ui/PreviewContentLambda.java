/*
 * Supplies sample content for the config UI from one class whose kind field selects one of four
 * render methods. Kind 0 draws the title text "Remote Config" and kind 1 draws the vector named
 * "Filled.Close". Kind 2 shows a fixed UserSectionData with three options, and any other kind
 * shows an action card. Only kinds 0 and 1 have static instances here, and every render method
 * opens with the same skip check on the changed bits.
 */
package app.config.ui;

import app.ui.l1_2;
import app.onboarding.UserSectionData;
import app.onboarding.UserSectionOption;
import app.ui.components.ComposeComponentsKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.g0_2;
import kotlin.collections.q0;
import kotlin.jvm.functions.Function2;
import l2.j0_2;
import graphics.canvas.o0_2;
import s1.h0_2;
import app.coroutines2.a1_2;
import app.coroutines2.e1_2;
import app.coroutines2.m4_2;

public final class PreviewContentLambda extends kn.r_2 implements Function2 {
    public static final PreviewContentLambda remoteConfigInstance = new PreviewContentLambda(0);
    public static final PreviewContentLambda closeIconInstance = new PreviewContentLambda(1);
    public final int kind;

    public PreviewContentLambda(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        w0.n_2 it = (w0.n_2) a;
        int changed = ((Number) b).intValue();
        // Any kind other than 0, 1 or 2 falls to render$3, so the default case also covers
        // negative and larger values.
        switch (kind) {
            case 0:
                render$0(it, changed);
                return Unit.INSTANCE;
            case 1:
                render$1(it, changed);
                return Unit.INSTANCE;
            case 2:
                render$2(it, changed);
                return Unit.INSTANCE;
            default:
                render$3(it, changed);
                return Unit.INSTANCE;
        }
    }

    private final void render$0(w0.n_2 it, int changed) {
        // Skips only when changed masked with 0xB equals 2 and B() on the w0.r_2 cast returns
        // true. P() is then called instead of drawing, and the other three render methods use the
        // same guard.
        if ((changed & 0xB) == 2 && ((w0.r_2) it).B()) {
            ((w0.r_2) it).P();
            return;
        }
        // The text style is field f of e1_2.f(it) and the color is field o of e1_2.c(it). Both are
        // looked up again on every render.
        j0_2 textStyle = e1_2.f(it).f;
        m4_2.b("Remote Config", null, e1_2.c(it).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, it, 6, 0, 65530);
    }

    private final void render$1(w0.n_2 it, int changed) {
        if ((changed & 0xB) == 2 && ((w0.r_2) it).B()) {
            ((w0.r_2) it).P();
            return;
        }
        // The close icon is built once and then cached
        s1.f_2 vector0 = ld.a_2.a;
        // Because of the null check, the first render builds the vector and later renders reuse
        // the stored one, as long as ld.a_2.a is not reset elsewhere.
        if (vector0 == null) {
            s1.e_2 largeIcon = new s1.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 0x60);
            q0 vector1 = h0_2.a;
            o0_2 solidColor = new o0_2(o1.r_2.b);
            zj.c_2 pathBuilder = new zj.c_2(5);
            pathBuilder.u(19.0f, 6.41f);
            pathBuilder.r(17.59f, 5.0f);
            pathBuilder.r(12.0f, 10.59f);
            pathBuilder.r(6.41f, 5.0f);
            pathBuilder.r(5.0f, 6.41f);
            pathBuilder.r(10.59f, 12.0f);
            pathBuilder.r(5.0f, 17.59f);
            pathBuilder.r(6.41f, 19.0f);
            pathBuilder.r(12.0f, 13.41f);
            pathBuilder.r(17.59f, 19.0f);
            pathBuilder.r(19.0f, 17.59f);
            pathBuilder.r(13.41f, 12.0f);
            pathBuilder.b();
            // The points added above are passed as pathBuilder.e, cast to ArrayList, together with
            // the solid color. Only after that does largeIcon.b() finish the vector.
            s1.e_2.a(largeIcon, ((ArrayList) pathBuilder.e), solidColor);
            vector0 = largeIcon.b();
            ld.a_2.a = vector0;
        }
        // The icon is drawn with the same color field o that render$0 uses for the title.
        a1_2.a(l1_2.h1(vector0, it), null, null, e1_2.c(it).o, it, 56, 4);
    }

    private final void render$2(w0.n_2 it, int changed) {
        if ((changed & 0xB) == 2 && ((w0.r_2) it).B()) {
            ((w0.r_2) it).P();
            return;
        }
        // The sample data is fixed: the title "Title", three options of which the first and third
        // are checked, and both trailing flags true.
        ComposeComponentsKt.ShowStateWithHandlers(new UserSectionData("Title", xc.h_2.T(), g0_2.g(new UserSectionOption[]{new UserSectionOption("Option 1", true), new UserSectionOption("Option 2", false), new UserSectionOption("Option 3", true)}), true, true), null, null, null, it, 8, 14);
    }

    private final void render$3(w0.n_2 it, int changed) {
        if ((changed & 0xB) == 2 && ((w0.r_2) it).B()) {
            ((w0.r_2) it).P();
            return;
        }
        // The action card gets the shared IgnoreStringCallback.INSTANCE as its first argument.
        ComposeComponentsKt.ShowActionCard(IgnoreStringCallback.INSTANCE, null, it, 6, 2);
    }
}
