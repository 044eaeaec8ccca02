/*
 * Suspend frame for SubscriptionSyncRepository.syncPurchases that keeps a repository, an object
 * and a RestoreMode across suspension; on resume it stores the value, sets label's sign bit and
 * re-enters the method with two null arguments.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.restore.RestoreMode;

public final class SyncPurchasesContinuation extends ContinuationImpl {
    public SubscriptionSyncRepository L$0;
    public Object L$1;
    public RestoreMode L$2;
    public int label;
    public Object result;
    public final SubscriptionSyncRepository this$0;

    public SyncPurchasesContinuation(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPurchases(null, null, this);
    }
}
