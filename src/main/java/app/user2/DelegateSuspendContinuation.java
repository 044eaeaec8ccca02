/*
 * Suspension frame for FlowDispatcher.emit. Resuming stores the value, sets the sign bit of
 * stateBits and re-enters emit with a null item and this frame, which saves nothing else.
 */
package app.user2;

import app.flow3.FlowDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateSuspendContinuation extends ContinuationImpl {

    public Object value;

    public int stateBits;

    public final FlowDispatcher delegate;

    public DelegateSuspendContinuation(FlowDispatcher delegate, Continuation completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = delegate.emit(null, this);
        return result;
    }
}
