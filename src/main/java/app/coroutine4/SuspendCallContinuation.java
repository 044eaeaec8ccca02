/*
 * Continuation state for a suspended FlowDispatcher.emit call. When resumed, it stores the result,
 * sets the sign bit of flags, and calls emit again with itself.
 */
package app.coroutine4;

import app.flow3.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int flags;

    public Object result;
    public final FlowDispatcher owner;

    public SuspendCallContinuation(FlowDispatcher flowDispatcher, Continuation completion) {
        super(completion);
        this.owner = flowDispatcher;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set here follows the usual Kotlin coroutine convention for marking a
        // resumed call.
        this.flags |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
