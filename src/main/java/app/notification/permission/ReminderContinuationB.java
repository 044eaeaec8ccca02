/*
 * Keeps the saved state of NotificationPermissionManager.syncAllowedState across a suspension and
 * calls that method again with itself once the awaited value arrives.
 */
package app.notification.permission;

// A custom ContinuationImpl for the NotificationPermissionManager
public final class ReminderContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;
    public NotificationPermissionManager owner;
    public Object input;
    public final NotificationPermissionManager host;

    public ReminderContinuationB(NotificationPermissionManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Marking the sign bit lets syncAllowedState reuse this object rather than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.host.syncAllowedState(this);
    }
}
