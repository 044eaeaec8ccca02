/*
 * Holds suspension state for RemoteFlagSource.fetchFlags; resuming records the result, sets
 * label's sign bit and re-enters fetchFlags with this object.
 */
package app.debug.flags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RateContinuation extends ContinuationImpl {

    /**
     * Never assigned in this class, unlike owner, which the constructor fixes.
     */
    public RemoteFlagSource handler;
    public Object result;
    public int label;
    public final RemoteFlagSource owner;

    public RateContinuation(RemoteFlagSource remoteFlagSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteFlagSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFlags(this);
    }
}
