package app.diet.ui;

import analytics.AnalyticsTracker;

import cn.i_2;

import coroutine.core.i0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsFragment;

/**
 * Tracks screen load analytics.
 */
public final class LoadScreenAnalyticsCoroutine extends i_2 implements Function2 {
    public final DietConfigurationsFragment fragment;

    public LoadScreenAnalyticsCoroutine(DietConfigurationsFragment dietConfigurationsFragment, an.c_2 continuation) {
        super(2, continuation);
        this.fragment = dietConfigurationsFragment;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a copy bound to the given continuation, then runs its body with Unit as the
        // result.
        return ((LoadScreenAnalyticsCoroutine) s((i0_2) scope, (an.c_2) continuation)).u(Unit.INSTANCE);
    }

    @Override
    public final an.c_2 s(Object value, an.c_2 continuation) {
        return new LoadScreenAnalyticsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        int initialState = DietConfigurationsFragment.INITIAL_STATE;
        // The body logs one event and finishes without suspending, so each launch logs exactly
        // once and returns Unit.
        this.fragment.getAnalyticsTracker().trackEvent("recipes_diet__screen__load");
        return Unit.INSTANCE;
    }
}
