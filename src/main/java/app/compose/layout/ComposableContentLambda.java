package app.compose.layout;

import app.recipe2.Recipe;

import app.ui5.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableContentLambda extends kotlin.jvm.internal.Lambda implements Function2 {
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

    public final void render(Composer composer, int changed) {
        Function1 content = this.content;
        int flags = this.flags;
        Recipe recipe = this.recipe;
        switch (this.$state) {
            case 0:
                // The low bit is forced on before updateChangedFlags; flags 4 becomes 5.
                AppUtils.RecipeContent(recipe, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            default:
                // Skip when nothing changed and the composer allows skipping.
                if ((changed & 11) == 2) {
                    ComposerImpl skippingComposer = (ComposerImpl) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return;
                    }
                }
                // Assumes the composer is an ComposerImpl; any other type throws ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (recipe == null) {
                    // Each branch passes its own key and closes with t(false), so the null and
                    // non-null paths stay separate.
                    composerImpl.startReplaceableGroup(-1152114923);
                    AppUtils.LoadingPlaceholder(composerImpl, 0);
                    composerImpl.endReplaceableGroup();
                } else {
                    composerImpl.startReplaceableGroup(-1152114874);
                    // Example: flags 128 gives (128 >> 3) & 112 = 16, then 16 | 8 = 24.
                    AppUtils.RecipeContent(recipe, content, composerImpl, ((flags >> 3) & 112) | 8);
                    composerImpl.endReplaceableGroup();
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$state) {
            case 0:
                // Both states render the same way; only render branches on $state.
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
