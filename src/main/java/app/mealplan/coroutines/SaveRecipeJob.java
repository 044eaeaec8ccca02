package app.mealplan.coroutines;

import coroutine.core.i0_2;
import app.calendar.events.MealPlanState;
import androidx.compose.foundation.pager.PagerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveRecipeJob extends cn.i_2 implements Function2 {
    public SaveRecipeJob(i0_2 coroutineScope, PagerState clickHandler, MealPlanState state, an.c_2 continuation) {
        super(2, continuation);
        this.repository = coroutineScope;
        this.viewModelFactory = clickHandler;
        this.recipeState = state;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((SaveRecipeJob)this.s(((i0_2)p1), ((an.c_2)p2))).u(Unit.INSTANCE);
    }

    /**
     * Each call builds a fresh job with the same captured scope, handler and state, and the passed
     * value is ignored.
     */
    @Override
    public final an.c_2 s(Object value, an.c_2 completion) {
        PagerState factory = this.viewModelFactory;
        MealPlanState state = this.recipeState;
        return new SaveRecipeJob(this.repository, factory, state, completion);
    }

    @Override
    public final Object u(Object result) {
        bn.a_2 suspended = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(result);
        // Launches RefreshPlanCoroutine in the captured scope and returns Unit without waiting for
        // it to finish.
        tm.a_2.W(this.repository, null, null, new RefreshPlanCoroutine(this.viewModelFactory, this.recipeState, null), 3);
        return Unit.INSTANCE;
    }

    public final i0_2 repository;
    public final PagerState viewModelFactory;
    public final MealPlanState recipeState;
}
