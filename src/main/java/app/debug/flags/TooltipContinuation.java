/*
 * Holds suspension state for RemoteFlagSource.getOrFetchFlags; resuming stores the result, marks
 * label's sign bit and calls getOrFetchFlags again with this object.
 */
package app.debug.flags;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TooltipContinuation extends ContinuationImpl {

    /**
     * Left unassigned here; owner is the RemoteFlagSource the constructor binds.
     */
    public RemoteFlagSource handler;
    public Object result;
    public int label;
    public final RemoteFlagSource owner;

    public TooltipContinuation(RemoteFlagSource remoteFlagSource, Continuation continuation) {
        super(continuation);
        this.owner = remoteFlagSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getOrFetchFlags(this);
    }
}
