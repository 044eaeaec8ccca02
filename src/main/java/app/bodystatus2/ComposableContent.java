package app.bodystatus2;

import coroutine.core.l0_2;

import androidx.compose.foundation.lazy.LazyListState;

import fasteasy.dailyburn.fastingtracker.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ComposeBridges;
import androidx.compose.material3.MaterialTheme;

import app.bodystatus3.ActiveBodyStatus;
import app.bodystatus3.BodyStatus;
import app.bodystatus3.NoneFraction;

import app.fasting4.FastingScreenFactories;

import app.ui4.ComponentsKt;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import w0.p3_2;
import androidx.compose.runtime.SnapshotStateKt;

import animation2.TransitionContentLambda;

/**
 * Several composable lambdas in one class, chosen by kind. 0 yields a color, 1 the close icon, 2
 * the body status content, and any other kind FastingScreen.
 */
public final class ComposableContent extends Lambda implements Function2 {
    public static final ComposableContent colorLambda = new ComposableContent(0);
    public static final ComposableContent contentLambda = new ComposableContent(1);
    public final int kind;

    public ComposableContent(int i2) {
        super(2);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // This kind returns a color instead of Unit. The int argument is read but ignored.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Each V call here is closed by the t(false) that follows it; keep them paired.
                composerImpl.startReplaceableGroup(2115073666);
                long color = ComposeBridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.$stable));
                composerImpl.endReplaceableGroup();
                return ComposeBridges.boxColor(color);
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
                // When the flags masked with 11 equal 2 and B() is true, nothing is drawn and P()
                // is called instead.
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_dialog, composer, 0), null, null, 0L, composer, 56, 12);
                return;
            case 2: {
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceableGroup(-492369756);
                // The state is built only when K() returns androidx.compose.runtime.Composer.Companion.getEmpty(), then stored with h0. Later
                // passes reuse the stored object.
                Object o2 = composerImpl.rememberedValue();
                androidx.compose.runtime.Composer.Companion empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                p3_2 policy = SnapshotStateKt.structuralEqualityPolicy();
                if (o2 == empty) {
                    // The active state starts at the first BodyStatus with no fraction.
                    o2 = SnapshotStateKt.mutableStateOf(new ActiveBodyStatus((BodyStatus) CollectionsKt.first(BodyStatus.getEntries()), NoneFraction.NONE), policy);
                    composerImpl.updateRememberedValue(o2);
                }
                composerImpl.endReplaceableGroup();
                MutableState activeState = (MutableState) o2;
                composerImpl.startReplaceableGroup(-492369756);
                Object o3 = composerImpl.rememberedValue();
                if (o3 == empty) {
                    // The counter driving the ticker starts at 0.
                    o3 = l0_2.g1(0);
                    composerImpl.updateRememberedValue(o3);
                }
                composerImpl.endReplaceableGroup();
                MutableIntState source = (MutableIntState) o3;
                LazyListState holder = f0.l0_2.a(composerImpl);
                composerImpl.startReplaceableGroup(-492369756);
                Object o4 = composerImpl.rememberedValue();
                if (o4 == empty) {
                    // The selected and pending states also start at the first BodyStatus, matching
                    // the active state.
                    o4 = SnapshotStateKt.mutableStateOf(CollectionsKt.first(BodyStatus.getEntries()), policy);
                    composerImpl.updateRememberedValue(o4);
                }
                composerImpl.endReplaceableGroup();
                MutableState selectedStatus = (MutableState) o4;
                composerImpl.startReplaceableGroup(-492369756);
                Object o5 = composerImpl.rememberedValue();
                if (o5 == empty) {
                    o5 = SnapshotStateKt.mutableStateOf(CollectionsKt.first(BodyStatus.getEntries()), policy);
                    composerImpl.updateRememberedValue(o5);
                }
                composerImpl.endReplaceableGroup();
                MutableState pendingStatus = (MutableState) o5;
                Boolean enabled = Boolean.TRUE;
                composerImpl.startReplaceableGroup(511388516);
                // The ticker coroutine is rebuilt whenever source or activeState changes, or on
                // the first pass.
                boolean changed = composerImpl.changed(source) | composerImpl.changed(activeState);
                Object o6 = composerImpl.rememberedValue();
                if (changed || o6 == empty) {
                    o6 = new CounterTickerCoroutine(activeState, source, null);
                    composerImpl.updateRememberedValue(o6);
                }
                composerImpl.endReplaceableGroup();
                androidx.compose.runtime.EffectsKt.LaunchedEffect(enabled, (Function2) o6, composerImpl);
                // Hands the pager holder and all three states to the transition content.
                ComposeBridges.Surface(null, null, 0L, 0L, 0.0F, 0.0F, null,
                        ComposableLambdaKt.composableLambda(composerImpl, -173921955, true, new TransitionContentLambda(holder, activeState, selectedStatus, pendingStatus, 3)), composerImpl, 12582912, 127);
                return;
            }
            default:
                if ((i2 & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Builds the view state from null and passes the no-op click handler.
                ComponentsKt.FastingScreen(FastingScreenFactories.createBodyStatusState(null), BodyStatusKeyMapper.CLICK_HANDLER_NOOP, null, null, null, composer, 48, 28);
                return;
        }
    }
}
