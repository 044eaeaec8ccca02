/*
 * Packs two Compose bodies of the diet configuration screen into one Function2, so the object can
 * be handed to Compose as a composable lambda. The caller fixes the variant, state, save callback
 * and change flags at construction. Compose then calls invoke with a Composer and change bits,
 * invoke unboxes those bits and passes them to render, and render uses the stored variant to pick
 * a branch. Neither branch produces a value, so invoke always yields Unit.
 */
package app.diet.ui;

import androidx.compose.ui.res.StringResources_androidKt;

import app.components.ButtonsKt;

import app.diet.selection.DietConfigurationState;

import app.lambdas.RememberedLambdas;

import app.screens.DietConfigurationsScreenKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambdas of the diet configuration screen: variant 0 draws the save button,
 * any other variant recomposes the screen content.
 */
public final class DietConfigContent extends Lambda implements Function2 {
    /**
     * Set once at construction and read on every render; with no setter, one instance always takes
     * the same branch.
     */
    public final int variant;
    public final DietConfigurationState state;
    public final Function1 onSaveClick;
    /**
     * Only the default branch reads these stored flags; the save-button branch uses the change
     * bits passed to render instead.
     */
    public final int changedFlags;

    public DietConfigContent(DietConfigurationState state, Function1 onSaveClick, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.state = state;
        this.onSaveClick = onSaveClick;
        this.changedFlags = changedFlags;
    }

    public final void render(Composer composer, int changed) {
        int variant = this.variant;
        Function1 onSaveClick = this.onSaveClick;
        DietConfigurationState state = this.state;
        switch (variant) {
            case 0:
                {
                    // Skip when the inputs did not change and the composer allows skipping
                    if ((changed & 0xb) == 2) {
                        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    // The label is looked up through the composer on each render that is not
                    // skipped, rather than being cached in this object.
                    String saveText = StringResources_androidKt.stringResource(fasteasy.dailyburn.fastingtracker.R.string.action_save, composer, 0);
                    boolean isLoading = state.isLoading();
                    // isSaveVisible feeds ActionButton's second argument and isLoading its third;
                    // ActionButton decides how each one is shown.
                    boolean isSaveEnabled = state.isSaveVisible();
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    // Remember the click callback, recreated only when onSaveClick changes
                    composerImpl.startReplaceableGroup(1157296644);
                    boolean callbackChanged = composerImpl.changed(onSaveClick);
                    Object remembered = composerImpl.rememberedValue();
                    // Reuses the remembered value unless onSaveClick changed or the slot holds
                    // Composer.Companion.getEmpty(). This keeps the button's callback stable across recompositions.
                    Object onClick = callbackChanged || remembered == Composer.Companion.getEmpty() ? RememberedLambdas.rememberLambda(11, onSaveClick, composerImpl) : remembered;
                    composerImpl.endReplaceableGroup();
                    ButtonsKt.ActionButton(saveText, isSaveEnabled, isLoading, (Function0) onClick, composerImpl, 0, 0);
                    return;
                }
            default:
                // Delegates the whole screen to DietConfigurationsContent. The stored flags get
                // their lowest bit set and pass through updateChangedFlags, so this branch ignores
                // the change bits given to render.
                DietConfigurationsScreenKt.DietConfigurationsContent(state, onSaveClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both cases make the same call, because the branch choice happens inside render through
        // the stored variant.
        switch (variant) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
