/*
 * Continuation frame for SuspendTransform.emit; on resume it saves the result and calls emit again
 * with a null value and this frame.
 */
package app.datastore;

import an.Continuation;
import app.flow.transform.SuspendTransform;

public final class ResumeBContinuation extends cn.ContinuationImpl {

    public final SuspendTransform transform;

    public int label;

    public Object result;

    public ResumeBContinuation(SuspendTransform suspendTransform, Continuation<? super ResumeBContinuation> continuation) {
        super(continuation);
        this.transform = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the step bits alone; label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.transform.emit(null, this);
    }
}
