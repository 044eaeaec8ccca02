/*
 * Resume frame for GetTotalFastingDurationUseCase.getTotalFastingDuration with no saved locals
 * beyond result and label. invokeSuspend stores the resumed value, sets label's sign bit and
 * re-enters getTotalFastingDuration(this) on this$0.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationP extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetTotalFastingDurationUseCase this$0;

    public FlowContinuationP(GetTotalFastingDurationUseCase getTotalFastingDurationUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = getTotalFastingDurationUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTotalFastingDuration(this);
    }
}
