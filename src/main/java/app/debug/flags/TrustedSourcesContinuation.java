/*
 * Holds suspension state for RemoteFlagSource.load; the final handler field plays the role owner
 * has in the sibling continuations, and resuming calls load with this object.
 */
package app.debug.flags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TrustedSourcesContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final RemoteFlagSource handler;

    public TrustedSourcesContinuation(RemoteFlagSource remoteFlagSource, Continuation completion) {
        super(completion);
        this.handler = remoteFlagSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.handler.load(this);
    }
}
