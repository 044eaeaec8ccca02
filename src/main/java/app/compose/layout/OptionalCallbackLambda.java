/*
 * Runs a one-argument callback with either the recipe or its id when called with no arguments. The
 * (function, recipe) constructor sets variant 0, which passes the recipe as is, null included; the
 * (recipe, function) constructor sets variant 1, which passes recipe.getId() and skips the
 * callback entirely when recipe is null.
 */
package app.compose.layout;

import app.recipe2.Recipe;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OptionalCallbackLambda extends Lambda implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Recipe recipe;

    public OptionalCallbackLambda(Recipe recipe, Function1 function1) {
        super(0);
        this.variant = 1;
        this.recipe = recipe;
        this.callback = function1;
    }

    public OptionalCallbackLambda(Function1 function1, Recipe recipe) {
        super(0);
        this.variant = 0;
        this.callback = function1;
        this.recipe = recipe;
    }

    @Override
    public final Object invoke() {
        Recipe recipe = this.recipe;
        Function1 function1 = this.callback;
        switch (this.variant) {
            case 0:
                function1.invoke(recipe);
                break;
            default:
                if (recipe != null) {
                    function1.invoke(recipe.getId());
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
