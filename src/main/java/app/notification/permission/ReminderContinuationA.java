/*
 * Keeps the saved state of NotificationPermissionManager.invokeWhenEnabled, including a flag and
 * the callback to run, and calls that method again when the awaited step completes.
 */
package app.notification.permission;

import kotlin.jvm.functions.Function0;

public final class ReminderContinuationA extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public boolean flag;
    public Function0 callback;
    public int label;
    public Object result;
    public final NotificationPermissionManager host;

    public ReminderContinuationA(NotificationPermissionManager host, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption; false and null are passed because the saved fields
        // carry the call's state.
        this.label |= Integer.MIN_VALUE;
        return host.invokeWhenEnabled( false, null, this);
    }
    
}
