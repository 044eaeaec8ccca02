/*
 * Suspension frame for ManageSubscriptionUrlInteractor.buildSubscriptionsUrl, with one extra
 * interactor slot. Resuming stores the result, sets the sign bit of stateBits and calls
 * buildSubscriptionsUrl again with this frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuation extends ContinuationImpl {

    public ManageSubscriptionUrlInteractor ownerRef;

    public Object result;

    public int stateBits;

    public final ManageSubscriptionUrlInteractor owner;

    public OwnerSuspendContinuation(ManageSubscriptionUrlInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.buildSubscriptionsUrl(this);
    }
}
