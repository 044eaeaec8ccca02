/*
 * Holds three composable bodies chosen by variant. Variant 0 passes the ic_close_dialog drawable
 * through ef.g_2.u0 to a1_2.a. Variant 1 keeps a RatingState in an e0_2.Q holder and passes it to
 * NpsComposables.RatingQuestion. Any other value passes NpsPreviewContent.INSTANCE to
 * NpsComposables.ThemeWrapper with the default color scheme. invoke adapts the Kotlin Function2
 * call to render, and INSTANCE is the variant 0 holder.
 */
package ui.nps.compose;

import colors.ColorSchemes;

import fasteasy.dailyburn.fastingtracker.R;

import kn.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import npsui.NpsComposables;

import rating.RatingState;

import rn.e0_2;

import app.coroutines2.a1_2;

import w0.h1_2;
import w0.m_2;
import w0.n_2;
import w0.p3_2;

/** Several composable lambdas merged into one class; {@link #variant} selects the body. */
public final class ComposableLambdaHolder extends r_2 implements Function2 {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder(0);
    public final int variant;

    public ComposableLambdaHolder(int variant) {
        super(2);
        this.variant = variant;
    }

    public final void render(n_2 composer, int changed) {
        switch (this.variant) {
            case 0:
                // Skip test: 0xb keeps bits 0, 1 and 3, so changed = 2 masks to 2, and if B() also
                // holds, P() runs and nothing is drawn; changed = 3 masks to 3 and always draws.
                if ((changed & 0xb) == 2) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                a1_2.a(ef.g_2.u0(R.drawable.ic_close_dialog, composer), null, null, 0L, composer, 56, 12);
                return;
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        w0.r_2 composerImpl = (w0.r_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    composerImpl.V(-492369756);
                    // When K() yields the m_2.d value, a RatingState for the recommend-the-course
                    // title is built, wrapped by e0_2.Q and passed to h0; a non-m_2.d result is
                    // reused instead of building another.
                    Object state = composerImpl.K();
                    ni.e_2 empty = m_2.d;
                    if (state == empty) {
                        state = e0_2.Q(new RatingState(R.string.course_nps_title_recommend_the_course, 0, 5), p3_2.a);
                        composerImpl.h0(state);
                    }
                    composerImpl.t(false);
                    h1_2 mutableState = (h1_2) state;
                    RatingState value = (RatingState) mutableState.getValue();
                    composerImpl.V(1157296644);
                    // The StateSetter is rebuilt when g(mutableState) returns true or the slot
                    // still holds m_2.d, so it always targets the current mutableState.
                    boolean stateChanged = composerImpl.g(mutableState);
                    Object onChange = composerImpl.K();
                    if (stateChanged || onChange == empty) {
                        onChange = new StateSetter(mutableState, 0);
                        composerImpl.h0(onChange);
                    }
                    composerImpl.t(false);
                    NpsComposables.RatingQuestion(value, (Function2) onChange, composerImpl, 0);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    w0.r_2 composerImpl = (w0.r_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                NpsComposables.ThemeWrapper(ColorSchemes.defaultScheme(), NpsPreviewContent.INSTANCE, null, null, composer, 48, 12);
                return;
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
