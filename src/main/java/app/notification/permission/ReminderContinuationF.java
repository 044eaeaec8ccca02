package app.notification.permission;

// Custom ContinuationImpl for managing coroutine states and results
public final class ReminderContinuationF extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationF(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // shouldShowNotificationPopup takes only the continuation, so result and owner are the
        // whole state handed back on resume.
        return host.shouldShowNotificationPopup(this);
    }
}
