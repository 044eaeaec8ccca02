/*
 * Keeps a suspended CancelSubscriptionUrlInteractor.getCancelSubscriptionUrl call resumable, with
 * the interactor, the resume result, the label, and a slot for the owner.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CancelSubscriptionUrlContinuation extends ContinuationImpl {
    public CancelSubscriptionUrlInteractor savedOwner;
    public final CancelSubscriptionUrlInteractor owner;
    public Object result;
    public int label;

    public CancelSubscriptionUrlContinuation(CancelSubscriptionUrlInteractor cancelSubscriptionUrlInteractor, Continuation continuation) {
        super(continuation);
        this.owner = cancelSubscriptionUrlInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, and getCancelSubscriptionUrl is then
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCancelSubscriptionUrl(this);
    }
}
