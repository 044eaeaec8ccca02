/*
 * Runs one of several Compose bodies, chosen by the fixed kind given at construction. Kind 0 reads
 * the n field from e1_2.c and returns it wrapped in o1.r_2. Kind 1 draws the close-dialog icon.
 * Kind 2 keeps four remembered values, keys a CounterTickerCoroutine on two of them, and hosts a
 * TransitionContentLambda that shares those states. Any other kind draws FastingScreen from a body
 * status view state built with null. For kinds 1 and 2 and any other kind, invoke hands the call
 * to render, which switches on kind again.
 */
package app.bodystatus2;

import coroutine.core.l0_2;

import app.dispatch2.i0_2;

import fasteasy.dailyburn.fastingtracker.R;

import kn.Lambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import rn.e0_2;

import app.coroutines2.a1_2;
import app.coroutines2.e1_2;
import app.coroutines2.j3_2;

import app.bodystatus3.ActiveBodyStatus;
import app.bodystatus3.BodyStatus;
import app.bodystatus3.NoneFraction;

import app.fasting4.FastingHelpers;

import app.ui4.ComponentsKt;

import ni.e_2;

import w0.Composer;
import w0.ComposerImpl;
import w0.MutableState;
import w0.f1_2;
import w0.p3_2;

import animation2.TransitionContentLambda;

public final class ComposableContent extends Lambda implements Function2 {
    /**
     * Kind 0 returns a value from invoke instead of Unit, so only callers that expect a result
     * should use colorLambda.
     */
    public static final ComposableContent colorLambda = new ComposableContent(0);
    public static final ComposableContent contentLambda = new ComposableContent(1);
    /**
     * Only 0, 1 and 2 have their own branches; any other value takes the default branch in both
     * invoke and render.
     */
    public final int kind;

    public ComposableContent(int i2) {
        super(2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.V(2115073666);
                long color = e1_2.c(composerImpl).n;
                composerImpl.t(false);
                return new o1.r_2(color);
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            case 2:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                break;
        }
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i2) {
        switch (this.kind) {
            case 1:
                // Masking with 11 keeps bits 0, 1 and 3, so the test passes only when bit 1 is set
                // and bits 0 and 3 are clear. For example, 6 & 11 = 2 passes, while 3 & 11 = 3
                // fails and always draws. When the test passes and B() is true, P() is called and
                // nothing is drawn.
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                a1_2.a(ef.g_2.u0(R.drawable.ic_close_dialog, composer), null, null, 0L, composer, 56, 12);
                return;
            case 2: {
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each remembered value follows the same steps: the slot read by K() is compared
                // with the w0.m_2.d sentinel. A new value is built and stored with h0 only when
                // they match, so later passes reuse the stored object.
                composerImpl.V(-492369756);
                Object o2 = composerImpl.K();
                e_2 empty = w0.m_2.d;
                p3_2 policy = p3_2.a;
                if (o2 == empty) {
                    // The starting active status pairs the entry that CollectionsKt.G picks from
                    // BodyStatus.getEntries() with NoneFraction.NONE.
                    o2 = e0_2.Q(new ActiveBodyStatus((BodyStatus) CollectionsKt.G(BodyStatus.getEntries()), NoneFraction.NONE), policy);
                    composerImpl.h0(o2);
                }
                composerImpl.t(false);
                MutableState activeState = (MutableState) o2;
                composerImpl.V(-492369756);
                Object o3 = composerImpl.K();
                if (o3 == empty) {
                    o3 = l0_2.g1(0);
                    composerImpl.h0(o3);
                }
                composerImpl.t(false);
                f1_2 source = (f1_2) o3;
                i0_2 holder = f0.l0_2.a(composerImpl);
                composerImpl.V(-492369756);
                Object o4 = composerImpl.K();
                if (o4 == empty) {
                    o4 = e0_2.Q(CollectionsKt.G(BodyStatus.getEntries()), policy);
                    composerImpl.h0(o4);
                }
                composerImpl.t(false);
                MutableState selectedStatus = (MutableState) o4;
                composerImpl.V(-492369756);
                Object o5 = composerImpl.K();
                if (o5 == empty) {
                    o5 = e0_2.Q(CollectionsKt.G(BodyStatus.getEntries()), policy);
                    composerImpl.h0(o5);
                }
                composerImpl.t(false);
                MutableState pendingStatus = (MutableState) o5;
                Boolean enabled = Boolean.TRUE;
                composerImpl.V(511388516);
                // The non-short-circuit | makes both g calls run. The coroutine is rebuilt when
                // either call reports true or the slot is still empty, so a new source or
                // activeState gives a fresh CounterTickerCoroutine.
                boolean changed = composerImpl.g(source) | composerImpl.g(activeState);
                Object o6 = composerImpl.K();
                if (changed || o6 == empty) {
                    o6 = new CounterTickerCoroutine(activeState, source, null);
                    composerImpl.h0(o6);
                }
                composerImpl.t(false);
                // Boolean.TRUE is passed as a constant first argument together with the stored
                // coroutine.
                w0.t_2.c(enabled, (Function2) o6, composerImpl);
                // The content lambda gets holder and all three states, so the nested UI and the
                // coroutine read and write the same activeState.
                j3_2.a(null, null, 0L, 0L, 0.0F, 0.0F, null,
                        e0_2.F(composerImpl, -173921955, new TransitionContentLambda(holder, activeState, selectedStatus, pendingStatus, 3)), composerImpl, 12582912, 127);
                return;
            }
            default:
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return;
                    }
                }
                // A view state built from null is passed with a click handler that does nothing.
                ComponentsKt.FastingScreen(FastingHelpers.createBodyStatusViewState(null), BodyStatusKeyMapper.CLICK_HANDLER_NOOP, null, null, null, composer, 48, 28);
                return;
        }
    }
}
