/*
 * Draws one row of a lazy list for each index, with kind choosing the row type. Kind 0 draws items
 * as Ingredient through BaseEncoder.IngredientItem, and any other kind draws them as Steps through
 * BaseEncoder.StepItem. Each branch first works out dirty bits for itemScope and index and may
 * skip. It then reads items at index and passes a boolean that is false only when index is the
 * last position of listState's matching ingredients or steps list.
 */
package app.recipe.compose;

import java.util.List;

import kotlin.Unit;

import app.event.RecipeDetailsState;
import app.recipe2.Ingredient;
import app.recipe2.Steps;
import app.util2.BaseEncoder;

public final class RecipeListItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final RecipeDetailsState listState;
    /**
     * Indexed directly by the row index, and the last-row test uses listState's list sizes rather
     * than this list's size. The two must have the same length, or the boolean and the lookup
     * disagree.
     */
    public final List items;
    public final int kind;

    public RecipeListItemLambda(List items, RecipeDetailsState recipeState, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.listState = recipeState;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // Both cases forward the same way; renderItem switches on kind again.
        switch (this.kind) {
            case 0:
                renderItem((androidx.compose.foundation.lazy.LazyItemScope) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                renderItem((androidx.compose.foundation.lazy.LazyItemScope) itemScope, ((Number) index).intValue(), (androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void renderItem(androidx.compose.foundation.lazy.LazyItemScope itemScope, int index, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        switch (this.kind) {
            case 0: {
                // When the caller left itemScope's bits unset, the composer is asked: changed ORs
                // in 4, unchanged ORs in 2. Index is handled the same way with 32 or 16.
                if ((changed & 14) == 0) {
                    dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 112) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // Returns early only when the dirty bits mark both itemScope and index as
                // unchanged and composer.getSkipping() holds.
                if ((dirty & 731) == 146) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }

                // Units come from listState.units. The trailing 8 is passed as is, not derived
                // from dirty.
                BaseEncoder.IngredientItem((Ingredient) items.get(index), listState.units,
                        index != listState.ingredients.size() - 1, composer, 8);
                return;
            }
            default: {
                if ((changed & 14) == 0) {
                    dirty = changed | (((androidx.compose.runtime.ComposerImpl) composer).changed(itemScope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 112) == 0) {
                    dirty |= ((androidx.compose.runtime.ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                if ((dirty & 731) == 146) {
                    androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // For any dirty value the OR is at most 126, which shifts right by 6 to at most 1,
                // and 1 & 14 is 0. So the last argument is 0; for example, 146 gives 16 | 2 = 18,
                // then 0, then 0.
                BaseEncoder.StepItem((Steps) items.get(index), index != listState.steps.size() - 1, composer, (dirty & 112 | dirty & 14) >> 6 & 14);
                return;
            }
        }
    }
}
