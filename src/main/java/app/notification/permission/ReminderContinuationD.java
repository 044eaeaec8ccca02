package app.notification.permission;

import analytics.AnalyticsTracker;

// Custom Continuation class for suspending execution
public final class ReminderContinuationD extends cn.c_2 {

    public NotificationPermissionManager owner;

    public AnalyticsTracker dispatcher;

    public String name;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationD(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // updatePermissionStatus receives null for its first argument on resume; the dispatcher
        // and name fields carry values between steps instead.
        return host.updatePermissionStatus(null, this);
    }
}
