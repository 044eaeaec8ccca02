/*
 * Frame for a suspended SuspendTransform.emit call; result and stateLabel are kept here between
 * suspensions.
 */
package app.hydration;

import app.flow.transform.SuspendTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {

    public Object result;

    public int stateLabel;

    public final SuspendTransform owner;

    public UploadContinuation(SuspendTransform owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption of the suspended function.
        this.stateLabel |= Integer.MIN_VALUE;
        // Re-enters emit on owner with a null value and this frame, so the stored result and the
        // flagged label carry the resumed state.
        return this.owner.emit(null, this);
    }
}
