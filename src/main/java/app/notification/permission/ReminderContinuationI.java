/*
 * Keeps a flag, a name and an event dispatcher while
 * NotificationPermissionManager.runPermissionPopupFlow is suspended, so the flow can resume where
 * it stopped.
 */
package app.notification.permission;

import app.analytics8.EventDispatcher;

public final class ReminderContinuationI extends cn.c_2 {

    public NotificationPermissionManager owner;

    public boolean flag;

    public String name;

    public EventDispatcher dispatcher;

    public Object result;

    public int label;

    public final NotificationPermissionManager host;

    public ReminderContinuationI(NotificationPermissionManager notificationPermissionManager, an.c_2 continuation) {
        super(continuation);
        host = notificationPermissionManager;
    }

    @Override
    public final Object u(Object obj) {
        result = obj;
        // The sign bit marks resumption before the flow is re-entered.
        label |= Integer.MIN_VALUE;
        return host.runPermissionPopupFlow(null, null, this);
    }
}
