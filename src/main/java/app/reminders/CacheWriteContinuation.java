/*
 * Keeps a paused applyReminderSettings run's state, a ReminderTimeSync reference and a
 * NotificationData value. On resumption it records the result and re-enters that method with
 * itself.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import app.reminders2.NotificationData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheWriteContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReminderTimeSync source;
    public ReminderTimeSync cache;
    public NotificationData page;

    public CacheWriteContinuation(ReminderTimeSync reminderTimeSync, Continuation continuation) {
        super(continuation);
        this.source = reminderTimeSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The settings argument is null on re-entry, so the NotificationData in use after resuming
        // can only come from the page field.
        return this.source.applyReminderSettings((NotificationData) null, this);
    }
}
