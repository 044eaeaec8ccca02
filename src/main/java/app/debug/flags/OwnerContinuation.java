/*
 * Holds suspension state for FlowDispatcher.emit; resuming stores the result, sets label's sign
 * bit and calls emit again, passing null and this object.
 */
package app.debug.flags;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.Continuation;
import app.flow3.FlowDispatcher;

public final class OwnerContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowDispatcher owner;

    public OwnerContinuation(FlowDispatcher FlowDispatcher, Continuation completion) {
        super(completion);
        this.owner = FlowDispatcher;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the low bits: label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
