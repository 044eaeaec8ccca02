/*
 * Suspension frame for PurchaseSyncer.refreshActivePurchase. It keeps a syncer slot and a
 * PurchaseFeature across suspensions. Resuming stores the value, sets the sign bit of stateBits
 * and calls refreshActivePurchase again with this frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSaveContinuationB extends ContinuationImpl {

    public Object value;

    public int stateBits;

    public PurchaseSyncer cursor;

    public PurchaseFeature category;

    public final PurchaseSyncer owner;

    public OwnerSaveContinuationB(PurchaseSyncer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.refreshActivePurchase(this);
    }
}
