/*
 * Resume frame for GetAllFastingPlansInteractor.getAllFastingPlans, holding the resumed value, a
 * label step and a saved interactor. invokeSuspend stores the value, sets label's sign bit and
 * re-enters getAllFastingPlans(this) on this$0.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationH extends ContinuationImpl {
    public int label;
    public GetAllFastingPlansInteractor source;
    public Object result;

    public final GetAllFastingPlansInteractor this$0;

    public FlowContinuationH(GetAllFastingPlansInteractor getAllFastingPlansInteractor, Continuation $completion) {
        super($completion);
        this.this$0 = getAllFastingPlansInteractor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAllFastingPlans(this);
    }
}
