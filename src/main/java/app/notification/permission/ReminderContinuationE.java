/*
 * Keeps the step label and owning manager while NotificationPermissionManager.sendPromptIfNeeded
 * is suspended, and re-enters that method with itself once the awaited value is delivered.
 */
package app.notification.permission;

// Continuation state for NotificationPermissionManager.sendPromptIfNeeded
public final class ReminderContinuationE extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationE(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // With the sign bit set, the re-entered method treats the call as a resumption.
        label |= Integer.MIN_VALUE;
        return host.sendPromptIfNeeded(null, this);
    }
}
