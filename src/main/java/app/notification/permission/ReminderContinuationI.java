package app.notification.permission;

import analytics.AnalyticsTracker;

public final class ReminderContinuationI extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public boolean flag;

    public String name;

    public AnalyticsTracker dispatcher;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationI(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Both object arguments are null on resume; name, dispatcher and flag are the fields kept
        // across suspension points of runPermissionPopupFlow.
        return host.runPermissionPopupFlow(null, null, this);
    }
}
