/*
 * Holds the resume state for MealPlanViewModel.refreshPlan. invokeSuspend stores the resumed
 * result and calls refreshPlan again with this frame.
 */
package app.mealplan.coroutines;

import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel;

public final class PlanRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlanRefreshContinuation(MealPlanViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return this.model.refreshPlan(this);
    }

    /**
     * Records the suspension point; invokeSuspend sets its sign bit before resuming.
     */
    public int label;
    public Object result;
    public final MealPlanViewModel model;
}
