/*
 * Suspend frame for SubscriptionSyncRepository.verifyPurchases, with two saved slots, L$0 and L$1;
 * on resume it stores the value in result, sets label's sign bit and re-enters that method.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class Flow2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final SubscriptionSyncRepository this$0;

    public Flow2(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.verifyPurchases(null, this);
    }
}
