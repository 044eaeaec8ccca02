/*
 * Holds the suspended state of FastingPlansFlowCollector.emit. On resume it stores the result,
 * sets the sign bit of label, and calls emit again with itself as the continuation.
 */
package fasting.plans.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlansInvokeSuspendContinuation extends ContinuationImpl {
    /**
     * The value or failure delivered on resumption, kept for emit to read.
     */
    public Object result;
    public int label;
    public final FastingPlansFlowCollector owner;

    public PlansInvokeSuspendContinuation(FastingPlansFlowCollector fastingPlansFlowCollector, Continuation continuation) {
        super(continuation);
        owner = fastingPlansFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entering emit, and the null argument means emit must read
        // its state from this object.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
