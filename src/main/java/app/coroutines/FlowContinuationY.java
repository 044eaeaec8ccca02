/*
 * Resume frame for GetLongestFastDuration.getLongestFast with only result and label as state.
 * invokeSuspend stores the resumed value, sets label's sign bit and calls getLongestFast(this) on
 * the instance given to the constructor.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationY extends ContinuationImpl {
    public int label;
    public Object result;

    public final GetLongestFastDuration this$0;

    public FlowContinuationY(GetLongestFastDuration getLongestFastDuration, Continuation $completion) {
        super($completion);
        this.this$0 = getLongestFastDuration;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLongestFast(this);
    }
}
