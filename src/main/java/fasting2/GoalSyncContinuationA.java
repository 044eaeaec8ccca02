/*
 * Continuation frame for SuspendTransform.emit: the int named result is the state label, not a
 * value, and resultVal keeps what the frame was resumed with; each resumption re-enters emit with
 * a null value and this frame.
 */
package fasting2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.transform.SuspendTransform;

public final class GoalSyncContinuationA extends ContinuationImpl {
    public final SuspendTransform repository;
    public int result;
    public Object resultVal;

    public GoalSyncContinuationA(SuspendTransform suspendTransform, Continuation continuation) {
        super(continuation);
        this.repository = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultVal = obj;
        // Sign bit marks the call as a resumption
        this.result |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
