/*
 * Suspend frame for SubscriptionSyncRepository.submitPurchases with one saved slot; on resume it
 * records the value in result, sets label's sign bit and calls back into the method with a null
 * argument.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitPurchasesContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final SubscriptionSyncRepository this$0;

    public SubmitPurchasesContinuation(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitPurchases(null, this);
    }
}
