/*
 * Keeps a flag and the owning manager while
 * NotificationPermissionManager.checkSettingsStatusChange is suspended, and calls that method back
 * with itself on resumption.
 */
package app.notification.permission;

// Continuation state for NotificationPermissionManager.checkSettingsStatusChange
public final class ReminderContinuationH extends cn.c_2 {

    public NotificationPermissionManager owner;

    public boolean flag;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationH(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        // The sign bit marks this as a resumed call for the re-entered method.
        label |= Integer.MIN_VALUE;
        return host.checkSettingsStatusChange(this);
    }
}
