/*
 * Suspension frame for NotificationPermissionStrategy.getNotificationTypeIfShown. It keeps a
 * NotificationPromptType and an untyped cursor across suspensions. Resuming stores the value, sets
 * the sign bit of stateBits and calls the method again with null as its first argument and this
 * frame.
 */
package app.user2;

import app.reminder.NotificationPromptType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySuspendContinuationB extends ContinuationImpl {

    public Object cursor;

    public Object value;

    public NotificationPromptType stream;

    public int stateBits;

    public final NotificationPermissionStrategy owner;

    public RepositorySuspendContinuationB(NotificationPermissionStrategy owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = owner.getNotificationTypeIfShown(null, this);
        return result;
    }
}
