/*
 * Keeps a counter, a flag and the owning manager while
 * NotificationPermissionManager.shouldShowRationale is suspended, and reruns that method on
 * resume.
 */
package app.notification.permission;

// Continuation state for NotificationPermissionManager.shouldShowRationale
public final class ReminderContinuationG extends cn.c_2 {

    public int count;

    public NotificationPermissionManager owner;

    public boolean flag;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationG(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Passing false here does not replace the saved flag field.
        return host.shouldShowRationale(false, this);
    }
}
