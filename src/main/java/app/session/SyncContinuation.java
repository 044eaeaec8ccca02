/*
 * Holds the state of a suspended FirstOpenTracker.trackFirstOpen call, keeping the tracker and a
 * key string across suspensions.
 */
package app.session;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FirstOpenTracker tracker;
    public String key;
    public final FirstOpenTracker this$0;

    public SyncContinuation(FirstOpenTracker firstOpenTracker, Continuation continuation) {
        super(continuation);
        this.this$0 = firstOpenTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // trackFirstOpen takes only this object, so the saved key travels in these fields.
        return this.this$0.trackFirstOpen(this);
    }
}
