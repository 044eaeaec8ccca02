package ui.nps.compose;

import app.ui7.ColorSchemes;

import fasteasy.dailyburn.fastingtracker.R;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import npsui.NpsComposables;

import rating.RatingState;


import app.compose.ComposeBridges;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/** Several composable lambdas merged into one class; {@link #variant} selects the body. */
public final class ComposableLambdaHolder extends Lambda implements Function2 {
    /**
     * Shared variant-0 instance; LambdaHolder wraps this one object rather than creating a new
     * one.
     */
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder(0);
    public final int variant;

    public ComposableLambdaHolder(int variant) {
        super(2);
        this.variant = variant;
    }

    /**
     * Dispatches on variant. Each branch returns early without drawing when the 0xb mask of
     * changed equals 2 and B() holds.
     */
    public final void render(Composer composer, int changed) {
        switch (this.variant) {
            case 0:
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // Variant 0 draws the ic_close_dialog drawable.
                ComposeBridges.Icon(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_close_dialog, composer, 0), null, null, 0L, composer, 56, 12);
                return;
            case 1:
                {
                    if ((changed & 0xb) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Each V call here is closed by t(false) before the next composer step; keep
                    // them paired when editing.
                    composerImpl.startReplaceableGroup(-492369756);
                    Object state = composerImpl.rememberedValue();
                    androidx.compose.runtime.Composer.Companion empty = Composer.Companion.getEmpty();
                    // The RatingState holder is built only while the slot still holds the Composer.Companion.getEmpty()
                    // marker, so later passes reuse the same holder.
                    if (state == empty) {
                        state = SnapshotStateKt.mutableStateOf(new RatingState(R.string.course_nps_title_recommend_the_course, 0, 5), SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(state);
                    }
                    composerImpl.endReplaceableGroup();
                    MutableState mutableState = (MutableState) state;
                    RatingState value = (RatingState) mutableState.getValue();
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean stateChanged = composerImpl.changed(mutableState);
                    Object onChange = composerImpl.rememberedValue();
                    // The setter is rebuilt when g() is true for the holder or the slot is still
                    // empty, so it stays bound to the current holder.
                    if (stateChanged || onChange == empty) {
                        onChange = new StateSetter(mutableState, 0);
                        composerImpl.updateRememberedValue(onChange);
                    }
                    composerImpl.endReplaceableGroup();
                    NpsComposables.RatingQuestion(value, (Function2) onChange, composerImpl, 0);
                    return;
                }
            default:
                if ((changed & 0xb) == 2) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The default variant wraps NpsPreviewContent in ThemeWrapper with the default
                // color scheme.
                NpsComposables.ThemeWrapper(ColorSchemes.defaultScheme(), NpsPreviewContent.INSTANCE, null, null, composer, 48, 12);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // All branches are identical; the variant is resolved inside render, and the result is
        // always Unit.INSTANCE.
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
