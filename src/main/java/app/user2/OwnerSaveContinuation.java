/*
 * Suspension frame for NotificationPermissionStrategy.isNotificationTriggerOff that saves no
 * locals. Resuming stores the value, sets the sign bit of stateBits and calls that method again
 * with this same frame.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSaveContinuation extends ContinuationImpl {

    public Object value;

    public int stateBits;

    public final NotificationPermissionStrategy owner;

    public OwnerSaveContinuation(NotificationPermissionStrategy owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.isNotificationTriggerOff(this);
    }
}
