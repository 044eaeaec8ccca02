/*
 * Suspension frame for PurchaseSyncer.getLatestActivePurchase, with one syncer slot. Resuming
 * stores the result, sets the sign bit of stateBits and calls getLatestActivePurchase again with
 * this frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuationF extends ContinuationImpl {

    public PurchaseSyncer cursor;

    public Object result;

    public int stateBits;

    public final PurchaseSyncer owner;

    public OwnerSuspendContinuationF(PurchaseSyncer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getLatestActivePurchase(this);
    }
}
