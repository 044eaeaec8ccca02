/*
 * Carries a paused syncReminders run's state, a FastingRemindersSync reference and a
 * RemindersConfig. On resumption it stores the result and calls syncReminders again with itself.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import reminders.config.RemindersConfig;

public final class FetchContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FastingRemindersSync source;
    public FastingRemindersSync store;
    public RemindersConfig request;

    public FetchContinuation(FastingRemindersSync fastingRemindersSync, Continuation continuation) {
        super(continuation);
        this.source = fastingRemindersSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The config argument is null on re-entry, so any config needed after resuming must be
        // read from the request field.
        return this.source.syncReminders((RemindersConfig) null, this);
    }
}
