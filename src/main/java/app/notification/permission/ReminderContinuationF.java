/*
 * Keeps the step label and owning manager while
 * NotificationPermissionManager.shouldShowNotificationPopup is suspended, and calls it again with
 * itself on resume.
 */
package app.notification.permission;

// Custom ContinuationImpl for managing coroutine states and results
public final class ReminderContinuationF extends cn.c_2 {

    public NotificationPermissionManager owner;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationF(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        // The sign bit tells the re-entered method this is a resumption.
        label |= Integer.MIN_VALUE;
        return host.shouldShowNotificationPopup(this);
    }
}
