/*
 * Keeps a suspended FlowDispatcher.emit call resumable by holding the dispatcher, the resume
 * result, and the state label.
 */
package app.user2;

import app.flow3.FlowDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public final FlowDispatcher owner;
    public Object result;
    public int label;

    public DispatchContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit in label tells emit that this is a resume, so it reuses this frame rather
        // than making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
