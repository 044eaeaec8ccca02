/*
 * A coroutine body that records the analytics event "recipes_allergies__screen__load" through the
 * fragment's tracker and then completes with Unit. It returns without suspending. invoke first
 * builds a fresh instance for the given continuation and then runs its body at once.
 */
package app.recipes.allergies;

import analytics.AnalyticsTracker;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsFragment;

public final class AllergiesScreenLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final AllergiesConfigurationsFragment fragment;

  public AllergiesScreenLoadCoroutine(AllergiesConfigurationsFragment  fragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // The scope is only cast and never stored; only the fragment carries over into the new
    // instance.
    return ((AllergiesScreenLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    // Each created instance shares the same fragment, so the tracker is read at run time rather
    // than at creation.
    return new AllergiesScreenLoadCoroutine(fragment, continuation);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here, before any event is tracked.
    ResultKt.throwOnFailure(object);
    // Reads the fragment class's INITIAL_STATE constant; the value is not used further.
    int i = AllergiesConfigurationsFragment.INITIAL_STATE;
    // 30 is the default-argument mask for the omitted parameters
    fragment.getAnalyticsTracker().trackEvent("recipes_allergies__screen__load");
    return Unit.INSTANCE;
  }
}
