package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rn.t_2;

import analytics.AnalyticsTracker;
import app.common.SharedHelpers;

import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment;

/**
 * Logs the recipe details load event. u has no suspension point, so a run finishes on its first
 * call.
 */
public final class RecipeDetailsLoadAction extends cn.i_2 implements Function2 {
    public final RecipeDetailsFragment fragment;

    public RecipeDetailsLoadAction(RecipeDetailsFragment recipeDetailsFragment, an.c_2 continuation) {
        super(2, continuation);
        this.fragment = recipeDetailsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecipeDetailsLoadAction) s((dq.i0_2) coroutineScope, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 continuation) {
        // Each invocation gets a fresh instance bound to the same fragment.
        return new RecipeDetailsLoadAction(this.fragment, continuation);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        RecipeDetailsFragment recipeDetailsFragment = this.fragment;
        AnalyticsTracker tracker = recipeDetailsFragment.getAnalyticsTracker();
        t_2 property = RecipeDetailsFragment.delegatedProperties[0];
        // The map is built from the fragment and its first delegated property.
        tracker.trackEvent("recipe_details__screen__load", SharedHelpers.getRecipeAnalyticsMap(recipeDetailsFragment, property));
        return Unit.INSTANCE;
    }
}
