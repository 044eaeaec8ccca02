/*
 * Suspension frame for FaqLinkProvider.getFaqUrl, with one provider slot. Resuming stores the
 * result, sets the sign bit of stateBits and calls getFaqUrl again with this frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuationE extends ContinuationImpl {

    public FaqLinkProvider cursor;

    public Object result;

    public int stateBits;

    public final FaqLinkProvider owner;

    public OwnerSuspendContinuationE(FaqLinkProvider owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getFaqUrl(this);
    }
}
