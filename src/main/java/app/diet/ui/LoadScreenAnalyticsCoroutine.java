/*
 * A suspend block that sends one screen-load analytics event through the fragment's tracker when
 * run in a coroutine scope.
 */
package app.diet.ui;

import analytics.AnalyticsTracker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment;

/**
 * Tracks screen load analytics.
 */
public final class LoadScreenAnalyticsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DietConfigurationsFragment fragment;

    public LoadScreenAnalyticsCoroutine(DietConfigurationsFragment dietConfigurationsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = dietConfigurationsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create, so the same object can be
        // launched repeatedly without sharing run state.
        return ((LoadScreenAnalyticsCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The incoming value is ignored; only the fragment reference is carried into the new
        // instance.
        return new LoadScreenAnalyticsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure. Otherwise the event is sent and the
        // block finishes without ever suspending.
        kotlin.ResultKt.throwOnFailure(result);
        int initialState = DietConfigurationsFragment.INITIAL_STATE;
        this.fragment.getAnalyticsTracker().trackEvent("recipes_diet__screen__load");
        return Unit.INSTANCE;
    }
}
