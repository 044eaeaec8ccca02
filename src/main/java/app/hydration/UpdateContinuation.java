/*
 * Frame kept while HydrationFlowCollector.emit is suspended. It stores the resume result and
 * stateLabel, and invokeSuspend re-enters emit on the same owner.
 */
package app.hydration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {

    public Object result;

    public int stateLabel;

    public final HydrationFlowCollector owner;

    public UpdateContinuation(HydrationFlowCollector hydrationFlowCollector, Continuation continuation) {
        super(continuation);
        this.owner = hydrationFlowCollector;
    }

    @Override
    // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateLabel |= Integer.MIN_VALUE;
        // Null goes in as the value, so the frame's result and flagged label are the only data
        // handed back to emit.
        return this.owner.emit(null, this);
    }
}
