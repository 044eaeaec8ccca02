/*
 * Stores the manager, an analytics tracker and a name while
 * NotificationPermissionManager.updatePermissionStatus is suspended, so that method can finish its
 * work after the awaited call returns.
 */
package app.notification.permission;

import analytics.AnalyticsTracker;

// Custom Continuation class for suspending execution
public final class ReminderContinuationD extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public NotificationPermissionManager owner;

    public AnalyticsTracker dispatcher;

    public String name;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationD(NotificationPermissionManager notificationPermissionManager, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Marks the label as resumed before re-entering updatePermissionStatus with this object.
        label |= Integer.MIN_VALUE;
        return host.updatePermissionStatus(null, this);
    }
}
