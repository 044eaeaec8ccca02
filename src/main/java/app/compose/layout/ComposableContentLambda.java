/*
 * Draws a recipe screen through one of two paths chosen by $state, as a two-argument function
 * taking a composer and a changed mask. State 0 calls AppUtils.RecipeContent directly, passing
 * flags with the low bit set through t_2.m. Any other state may skip all work, then shows
 * AppUtils.LoadingPlaceholder while recipe is null and RecipeContent once it is present. invoke
 * unboxes its second argument and runs render for either state.
 */
package app.compose.layout;

import app.recipe2.Recipe;

import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w0.n_2;
import w0.r_2;
import w0.t_2;

public final class ComposableContentLambda extends kn.r_2 implements Function2 {
    /**
     * 0 selects the direct RecipeContent call; every other value selects the skip check and the
     * null-aware path.
     */
    public final int $state;
    public final Function1 content;
    public final int flags;
    public final Recipe recipe;

    public ComposableContentLambda(Recipe recipe, Function1 function1, int flags, int state) {
        super(2);
        this.$state = state;
        this.recipe = recipe;
        this.content = function1;
        this.flags = flags;
    }

    public final void render(n_2 composer, int changed) {
        Function1 content = this.content;
        int flags = this.flags;
        Recipe recipe = this.recipe;
        switch (this.$state) {
            case 0:
                AppUtils.RecipeContent(recipe, content, composer, t_2.m(flags | 1));
                return;
            default:
                // Skip when nothing changed and the composer allows skipping.
                if ((changed & 11) == 2) {
                    r_2 skippingComposer = (r_2) composer;
                    if (skippingComposer.B()) {
                        skippingComposer.P();
                        return;
                    }
                }
                r_2 composerImpl = (r_2) composer;
                if (recipe == null) {
                    // Each branch passes its own key to V and closes with t(false), so the
                    // placeholder and the content never share a group key.
                    composerImpl.V(-1152114923);
                    AppUtils.LoadingPlaceholder(composerImpl, 0);
                    composerImpl.t(false);
                } else {
                    composerImpl.V(-1152114874);
                    // The flags are shifted and masked before 8 is added, e.g. flags 128 gives 16,
                    // then 24.
                    AppUtils.RecipeContent(recipe, content, composerImpl, ((flags >> 3) & 112) | 8);
                    composerImpl.t(false);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$state) {
            case 0:
                render((n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((n_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
