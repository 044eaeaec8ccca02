/*
 * Keeps a suspended SuspendTransform.emit call resumable by holding its owner, the value it is
 * resumed with, and the state label.
 */
package app.paging;

import app.flow.transform.SuspendTransform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final SuspendTransform owner;
    public int label;
    public Object result;

    public LoadContinuation(SuspendTransform suspendTransform, Continuation continuation) {
        super(continuation);
        this.owner = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes emit treat this frame as a resume and reuse it instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
