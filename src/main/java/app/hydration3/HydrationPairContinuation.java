/*
 * Continuation for a suspended FastingWindowFilter.emit call. It stores the label and the resumed
 * value, and on resumption it calls emit again with a null value and itself.
 */
package app.hydration3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HydrationPairContinuation extends ContinuationImpl {
    /**
     * State of the suspended emit, with its sign bit set on resumption.
     */
    public int label;
    public final FastingWindowFilter owner;
    public Object result;

    public HydrationPairContinuation(FastingWindowFilter fastingWindowFilter, Continuation continuation) {
        super(continuation);
        this.owner = fastingWindowFilter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
