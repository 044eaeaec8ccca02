/*
 * Suspend frame for SubscriptionSyncRepository.syncUserFeatures, which takes only the frame; the
 * resumed value goes into L$0 rather than into result before re-entry.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenEvent extends ContinuationImpl {
    public Object L$0;
    public int label;
    public SubscriptionSyncRepository result;
    public final SubscriptionSyncRepository this$0;

    public ScreenEvent(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit is set before re-entry so that the method reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserFeatures(this);
    }
}
