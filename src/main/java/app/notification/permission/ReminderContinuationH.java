package app.notification.permission;

// Continuation state for NotificationPermissionManager.checkSettingsStatusChange
public final class ReminderContinuationH extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public boolean flag;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationH(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // checkSettingsStatusChange takes only this object; flag and result are what it reads
        // back, with label's sign bit marking a resume.
        return host.checkSettingsStatusChange(this);
    }
}
