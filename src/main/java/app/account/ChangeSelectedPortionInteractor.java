/*
 * Suspend frame for SubscriptionSyncRepository.requestPurchaseToken; on resume it keeps the value
 * in L$0 and re-enters that method with itself and a null argument.
 */
package app.account;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChangeSelectedPortionInteractor extends ContinuationImpl {
    public Object L$0;
    public int label;
    public SubscriptionSyncRepository result;
    public final SubscriptionSyncRepository this$0;

    public ChangeSelectedPortionInteractor(SubscriptionSyncRepository subscriptionSyncRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = subscriptionSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting label's sign bit is the Kotlin coroutine flag telling the re-entered method to
        // reuse this frame instead of building a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestPurchaseToken(null, this);
    }
}
