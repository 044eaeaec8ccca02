/*
 * Frame for a suspended HydrationFlowCollector.emit call. result and stateLabel persist between
 * suspensions, and resuming calls emit again on the same owner.
 */
package app.hydration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;

    public int stateLabel;

    public final HydrationFlowCollector owner;

    public RetryContinuation(HydrationFlowCollector hydrationFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = hydrationFlowCollector;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateLabel |= Integer.MIN_VALUE;
        // Passes null as the value and this frame as the continuation. The stored result and the
        // flagged label are all that this re-entry supplies.
        return this.owner.emit(null, this);
    }
}
