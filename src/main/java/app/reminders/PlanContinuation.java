/*
 * Holds a paused applyReminderTimes run's state, a ReminderTimesSyncer reference and a
 * NotificationData output. On resumption it saves the result and calls applyReminderTimes again
 * with itself.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import app.reminders2.NotificationData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlanContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ReminderTimesSyncer source;
    public ReminderTimesSyncer store;
    public NotificationData output;

    public PlanContinuation(ReminderTimesSyncer reminderTimesSyncer, Continuation continuation) {
        super(continuation);
        this.source = reminderTimesSyncer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The data argument is null on re-entry, so the NotificationData in use after resuming can
        // only come from the output field.
        return this.source.applyReminderTimes((NotificationData) null, this);
    }
}
