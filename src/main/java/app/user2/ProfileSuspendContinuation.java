/*
 * Suspension frame for GetUserWithPaidStatusInteractor.getUserWithPaidStatus. It keeps a
 * UserEntity and an interactor slot across suspensions. Resuming stores the value, sets the sign
 * bit of stateBits and calls getUserWithPaidStatus again with this frame.
 */
package app.user2;

import app.entity.UserEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileSuspendContinuation extends ContinuationImpl {

    public UserEntity profile;
    public GetUserWithPaidStatusInteractor cursor;

    public Object value;

    public int stateBits;

    public final GetUserWithPaidStatusInteractor owner;

    public ProfileSuspendContinuation(GetUserWithPaidStatusInteractor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getUserWithPaidStatus(this);
    }
}
