/*
 * Holds the resume state for MealPlanViewModel.loadPlan. The fields keep its working values across
 * suspensions, and invokeSuspend calls loadPlan again with this object so that it continues from
 * label.
 */
package app.mealplan.coroutines;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Ref.IntRef;
import tech.torravel.fastingapp.ui.meal_plan.plan.MealPlanViewModel;

public final class PlanLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlanLoadContinuation(MealPlanViewModel model, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as being resumed
        this.label |= 0x80000000;
        return MealPlanViewModel.loadPlan(this.model, null, this);
    }

    /**
     * Saved working values for loadPlan. Which of them hold data depends on the label at which it
     * suspended.
     */
    public Map map;
    public Iterator iterator;
    public Map cache;
    public Integer count;
    public Object result;
    public int label;
    public MealPlanViewModel viewModel;
    public IntRef scope;
    public final MealPlanViewModel model;
}
