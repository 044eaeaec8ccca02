/*
 * Holds the resumption state of FlowDispatcher.emit: invokeSuspend saves the value it receives,
 * sets the top bit of labelBits and calls emit on the same dispatcher again.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import app.flow3.FlowDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressFetchContinuation extends ContinuationImpl {
    public final FlowDispatcher owner;

    public ProgressFetchContinuation(FlowDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        owner = dispatcher;
    }

    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // The value argument is null, so emit gets nothing to emit through it on this path.
        return owner.emit(null, this);
    }
}
