/*
 * Suspend frame for SubscriptionSyncRepository.uploadProducts; on resume it saves the value in
 * result, sets label's sign bit and re-enters that method with itself and a null argument.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ColorRole extends ContinuationImpl {
    public int label;
    public Object result;
    public final SubscriptionSyncRepository this$0;

    public ColorRole(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadProducts(null, this);
    }
}
