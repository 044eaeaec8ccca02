/*
 * Suspension frame for SyncLegalPopupInteractor.syncLegalPopupTime, with one interactor slot.
 * Resuming stores the result, sets the sign bit of stateBits and calls syncLegalPopupTime again
 * with this frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuationD extends ContinuationImpl {

    public SyncLegalPopupInteractor cursor;

    public Object result;

    public int stateBits;

    public final SyncLegalPopupInteractor owner;

    public OwnerSuspendContinuationD(SyncLegalPopupInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.syncLegalPopupTime(this);
    }
}
