/*
 * Continuation that saves the value it resumes with and runs its SuspendingTask again.
 */
package app.accountsettings;

import app.hydration3.SuspendingTask;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeCopy extends ContinuationImpl {
    public final SuspendingTask target;
    public Object result;
    public int resultState;

    public SuspendResumeCopy(SuspendingTask task, Continuation continuation) {
        super(continuation);
        this.target = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so resultState turns negative and keeps
        // its other bits.
        this.resultState |= Integer.MIN_VALUE;
        return this.target.execute(null, this);
    }
}
