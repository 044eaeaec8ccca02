/*
 * Stores the step label, a flag and the owning manager while
 * NotificationPermissionManager.handlePromptResult is suspended, and reruns that method with
 * itself on resumption.
 */
package app.notification.permission;

// Continuation state for NotificationPermissionManager.handlePromptResult
public final class ReminderContinuationC extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public boolean flag;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationC(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit signals a resumed call; the two null arguments are not what drives the
        // resumed step.
        label |= Integer.MIN_VALUE;
        return host.handlePromptResult(null, null, this);
    }
}
