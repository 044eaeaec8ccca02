package app.notification.permission;

// A custom ContinuationImpl for the NotificationPermissionManager
public final class ReminderContinuationB extends cn.c_2 {

    public int label;
    public NotificationPermissionManager owner;
    public Object input;
    public final NotificationPermissionManager host;

    public ReminderContinuationB(NotificationPermissionManager host, an.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object u(Object input) {
        this.input = input;
        // Only the sign bit is added; syncAllowedState takes no other argument, so this object is
        // its whole input.
        this.label |= Integer.MIN_VALUE;
        return this.host.syncAllowedState(this);
    }
}
