/*
 * Holds the resumption state of SuspendTransform.emit: invokeSuspend records the delivered result,
 * sets the top bit of labelBits and calls emit again on the same transform.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import app.flow.transform.SuspendTransform;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StatusReadContinuation extends ContinuationImpl {
    public final SuspendTransform owner;

    public StatusReadContinuation(SuspendTransform transform, Continuation c) {
        super(c);
        owner = transform;
    }

    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // The value argument is null, so emit receives nothing through it here.
        return owner.emit(null, this);
    }
}
