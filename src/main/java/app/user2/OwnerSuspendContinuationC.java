/*
 * Suspension frame for NotificationPermissionStrategy.getPermissionRequestType, which keeps a
 * NotificationPromptType across suspensions. Resuming stores the result, sets the sign bit of
 * stateBits and calls getPermissionRequestType again with this frame.
 */
package app.user2;

import app.reminder.NotificationPromptType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerSuspendContinuationC extends ContinuationImpl {

    public NotificationPromptType stream;

    public Object result;

    public int stateBits;

    public final NotificationPermissionStrategy owner;

    public OwnerSuspendContinuationC(NotificationPermissionStrategy owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getPermissionRequestType(this);
    }
}
