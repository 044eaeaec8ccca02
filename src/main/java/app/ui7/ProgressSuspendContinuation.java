package app.ui7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resumable frame for O; resuming re-enters O with this frame and both long arguments
 * set to 0.
 */
public final class ProgressSuspendContinuation extends ContinuationImpl {

    public int stateBits;

    public Object value;

    public final ProgressSnapper owner;

    public ProgressSuspendContinuation(ProgressSnapper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sign bit marks a resumption.
        this.stateBits |= Integer.MIN_VALUE;
        Object result = owner.O(0L, 0L, this);
        return result;
    }
}
