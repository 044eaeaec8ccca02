/*
 * Sends the recipe details screen-load analytics event as a suspend lambda bound to one
 * RecipeDetailsFragment. create ignores the scope value and makes a new instance bound to the same
 * fragment, and invoke runs that instance. invokeSuspend never suspends: after rethrowing a failed
 * result, it sends the event once and returns Unit.
 */
package app.recipe.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KProperty;

import analytics.AnalyticsTracker;
import app.common.SharedHelpers;

import tech.torravel.fastingapp.ui.recipes.details.RecipeDetailsFragment;

public final class RecipeDetailsLoadAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every instance made by create refers to this same fragment, so they all report through the
     * same tracker and params.
     */
    public final RecipeDetailsFragment fragment;

    public RecipeDetailsLoadAction(RecipeDetailsFragment recipeDetailsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = recipeDetailsFragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecipeDetailsLoadAction) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope value passed in is dropped; only the fragment carries over.
        return new RecipeDetailsLoadAction(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Here result is Unit.INSTANCE from invoke, so this only throws when the coroutine is
        // resumed with a failure.
        kotlin.ResultKt.throwOnFailure(result);
        RecipeDetailsFragment recipeDetailsFragment = this.fragment;
        // The tracker and the params are both read when the coroutine body runs, not when the
        // lambda is built.
        AnalyticsTracker tracker = recipeDetailsFragment.getAnalyticsTracker();
        // The map is the fragment's delegated analyticsParams (SharedHelpers' recipe analytics map).
        tracker.trackEvent("recipe_details__screen__load", recipeDetailsFragment.getAnalyticsParams());
        return Unit.INSTANCE;
    }
}
