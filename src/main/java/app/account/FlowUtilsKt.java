/*
 * Suspend frame for SubscriptionSyncRepository.submitPurchasesForResult that keeps an object and
 * an ErrorApiModel across suspension; on resume it stores the value in result, sets label's sign
 * bit and re-enters the method with itself.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tech.torravel.fitapps_billing.subs_manager.model.ErrorApiModel;

public final class FlowUtilsKt extends ContinuationImpl {
    public Object L$0;
    public ErrorApiModel L$1;
    public int label;
    public Object result;
    public final SubscriptionSyncRepository this$0;

    public FlowUtilsKt(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submitPurchasesForResult(null, this);
    }
}
