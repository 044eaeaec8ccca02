/*
 * Carries the paused state of a SuspendTransform.emit call. invokeSuspend stores the result, flags
 * labelBits and calls emit on the owner again with this object.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import app.flow.transform.SuspendTransform;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusUpdateContinuation extends ContinuationImpl {
    public final SuspendTransform owner;

    public StatusUpdateContinuation(SuspendTransform transform, Continuation c) {
        super(c);
        owner = transform;
    }

    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and keeps whatever lower bits labelBits
        // already held.
        labelBits |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
