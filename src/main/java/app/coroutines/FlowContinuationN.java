/*
 * Resume frame for GetFastingByIdUseCase.getFastingById, holding the resumed value, a label step
 * and a saved use case. invokeSuspend stores the value, sets label's sign bit and calls
 * getFastingById(null, this) again.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationN extends ContinuationImpl {
    public int label;
    public GetFastingByIdUseCase source;
    public Object result;

    public final GetFastingByIdUseCase this$0;

    public FlowContinuationN(GetFastingByIdUseCase getFastingByIdUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = getFastingByIdUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFastingById(null, this);
    }
}
