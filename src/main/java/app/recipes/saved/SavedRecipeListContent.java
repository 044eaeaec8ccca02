/*
 * Draws the saved-recipe list screen as a composable lambda chosen by variant. Variant 0 builds
 * padding, spacing and an optional empty-state panel, remembers the click callbacks derived from
 * onAction, and passes everything to ScrollableCellsContent. Any other variant calls
 * savedRecipeListScreen with the same state and onAction. Remembered callbacks are rebuilt only
 * when their inputs change, so recomposition reuses them. invoke always routes to renderContent
 * and returns Unit.
 */
package app.recipes.saved;

import app.core.LazyContentLambda;
import app.recipes.mvi.SavedRecipeListState;
import app.ui.BundlingScreens;
import app.ui.compose.Arrangement;
import app.ui.compose.EdgeInsets;
import app.ui.compose.SpacedArrangement;
import app.ui7.EmptyStateData;
import app.util.sparse.ViewStringUtils;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazylayout.FullSpan;


import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import viewmodel.HiltViewModelUtils;

public final class SavedRecipeListContent extends Lambda implements Function2 {
    /**
     * 0 renders the list directly; any other value delegates to savedRecipeListScreen.
     */
    public final int variant;
    public final SavedRecipeListState state;
    public final Function1 onAction;
    /**
     * Changed-flags captured at construction; renderContent receives the current ones separately
     * as updatedFlags.
     */
    public final int flags;

    public SavedRecipeListContent(SavedRecipeListState savedRecipeListState, Function1 function1, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.state = savedRecipeListState;
        this.onAction = function1;
        this.flags = flags;
    }

    public final void renderContent(Composer composer, int updatedFlags) {
        int resourceId;
        int variant = this.variant;
        Function1 onAction = this.onAction;
        SavedRecipeListState state = this.state;
        int flags = this.flags;
        switch (variant) {
            case 0:
                // When the change bits masked with 11 equal 2 and the composer reports skipping,
                // the body is skipped and the previous output is kept.
                if ((updatedFlags & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                float verticalPadding = 24;
                // The insets get 16 in the first and third slots and 24 in the second and fourth.
                EdgeInsets edgeInsets = new EdgeInsets(16, verticalPadding, 16, verticalPadding);
                Modifier modifier = androidx.compose.foundation.layout.a_2.o(Modifier.Companion);
                FullSpan lazyLayoutFullSpan = new FullSpan();
                EmptyStateData emptyStateData = null;
                // The empty panel appears only when the list is empty, nothing is loading and
                // errorMessageResId is -1; a loading or error state suppresses it.
                SavedRecipeListState emptyState = state.savedRecipeItemList.isEmpty() && !state.isLoading && state.errorMessageResId == -1 ? state : null;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceableGroup(1032453895);
                // Composer's marker for a slot that holds no remembered value yet.
                Object marker = Composer.Companion.getEmpty();
                if (emptyState != null) {
                    String description = BundlingScreens.stringResource(fasteasy.dailyburn.fastingtracker.R.string.no_saved_recipes_message, composerImpl2);
                    String label = BundlingScreens.stringResource(fasteasy.dailyburn.fastingtracker.R.string.recipe_saved_empty_state_action_btn, composerImpl2);
                    composerImpl2.startReplaceableGroup(1157296644);
                    boolean changed = composerImpl2.changed(onAction);
                    Object error = composerImpl2.rememberedValue();
                    // The button callback is rebuilt only if onAction changed or the slot is still
                    // empty; otherwise the remembered one is reused.
                    if (changed || error == marker) {
                        error = ViewStringUtils.createAndRegisterEffect(29, onAction, composerImpl2);
                    }
                    composerImpl2.endReplaceableGroup();
                    // emptyStateData stays null whenever the empty condition fails, so no panel is
                    // passed on.
                    emptyStateData = new EmptyStateData(description, label, (Function0) error);
                }
                composerImpl2.endReplaceableGroup();
                resourceId = state.errorMessageResId;
                float f = 14;
                // Both arrangements space items by 14; they are separate instances passed to two
                // parameters.
                SpacedArrangement firstSpacing = Arrangement.spacedBy(f);
                SpacedArrangement secondSpacing = Arrangement.spacedBy(f);
                composerImpl2.startReplaceableGroup(1157296644);
                boolean changed2 = composerImpl2.changed(onAction);
                Object error2 = composerImpl2.rememberedValue();
                // Same reuse rule as the empty-state callback, building two callbacks from the
                // same onAction with codes 0 and 1.
                if (changed2 || error2 == marker) {
                    error2 = ViewStringUtils.createAndRegisterAction(0, onAction, composerImpl2);
                }
                composerImpl2.endReplaceableGroup();
                Function0 onAction2 = (Function0) error2;
                composerImpl2.startReplaceableGroup(1157296644);
                boolean changed3 = composerImpl2.changed(onAction);
                Object error3 = composerImpl2.rememberedValue();
                if (changed3 || error3 == marker) {
                    error3 = ViewStringUtils.createAndRegisterAction(1, onAction, composerImpl2);
                }
                composerImpl2.endReplaceableGroup();
                Function0 onAction3 = (Function0) error3;
                composerImpl2.startReplaceableGroup(511388516);
                // The non-short-circuit | makes both changed calls always run; a change in either
                // state or onAction rebuilds the content lambda.
                boolean changed4 = composerImpl2.changed(state) | composerImpl2.changed(onAction);
                Object error4 = composerImpl2.rememberedValue();
                if (changed4 || error4 == marker) {
                    error4 = new LazyContentLambda(state, onAction, flags, 13);
                    composerImpl2.updateRememberedValue(error4);
                }
                composerImpl2.endReplaceableGroup();
                // The title resource, both callbacks, the content lambda, the empty panel and the
                // error id from the state all go into this single call.
                BundlingScreens.ScrollableCellsContent(fasteasy.dailyburn.fastingtracker.R.string.recipe_saved_list_title, onAction2, 0, null, null, null, lazyLayoutFullSpan, modifier, firstSpacing, secondSpacing, edgeInsets, false, emptyStateData, resourceId, onAction3, (Function1) error4, composerImpl2, 905969664, 0, 2108);
                break;
            default:
                // ORs 1 into the captured flags and passes them through updateChangedFlags before
                // delegating.
                HiltViewModelUtils.savedRecipeListScreen(state, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object flags) {
        // Both branches are the same; variant is checked again inside renderContent.
        switch (this.variant) {
            case 0:
                renderContent((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }
}
