/*
 * Resume frame for GetSelectedFastingPlanInteractor.getSelectedPlan, holding the resumed value, a
 * label step and a saved interactor. invokeSuspend stores the value, sets label's sign bit and
 * calls getSelectedPlan(this) again on the owning interactor.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationD0 extends ContinuationImpl {
    public int label;
    public GetSelectedFastingPlanInteractor source;
    public Object result;

    public final GetSelectedFastingPlanInteractor this$0;

    public FlowContinuationD0(GetSelectedFastingPlanInteractor getSelectedFastingPlanInteractor, Continuation $completion) {
        super($completion);
        this.this$0 = getSelectedFastingPlanInteractor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSelectedPlan(this);
    }
}
