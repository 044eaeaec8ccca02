package app.notification.permission;

// Continuation state for NotificationPermissionManager.handlePromptResult
public final class ReminderContinuationC extends cn.c_2 {

    public NotificationPermissionManager owner;

    public boolean flag;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationC(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Both leading arguments are null here; handlePromptResult gets this object, and the sign
        // bit set above tells a resume from a first call.
        return host.handlePromptResult(null, null, this);
    }
}
