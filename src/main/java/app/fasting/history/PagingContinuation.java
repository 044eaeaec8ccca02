/*
 * Holds suspension state for FastingHistorySyncer.transform, with extra slots for an Object and a
 * PagedResponse; resuming stores the result and sets label's sign bit.
 */
package app.fasting.history;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.Continuation;

import tech.jalmelio.fasting.core.data.network.PagedResponse;

public final class PagingContinuation extends ContinuationImpl {

    public Object data;
    public PagedResponse response;
    public int label;
    public Object result;
    public final FastingHistorySyncer owner;

    public PagingContinuation(FastingHistorySyncer fastingHistorySyncer, Continuation continuation) {
        super(continuation);
        this.owner = fastingHistorySyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0 for both leading arguments, not values kept on this object.
        return this.owner.transform(0, 0, this);
    }
}
