/*
 * Resume frame for FastingStateInteractor.getCurrentFastingState, holding the resumed value, a
 * label step and a saved interactor. invokeSuspend stores the value, sets label's sign bit and
 * re-enters getCurrentFastingState(this).
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationF0 extends ContinuationImpl {
    public int label;
    public FastingStateInteractor source;
    public Object result;

    public final FastingStateInteractor this$0;

    public FlowContinuationF0(FastingStateInteractor fastingStateInteractor, Continuation $completion) {
        super($completion);
        this.this$0 = fastingStateInteractor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCurrentFastingState(this);
    }
}
