/*
 * When the paused run resumes, invokeSuspend keeps the incoming value in input, sets the sign bit
 * of state and calls syncPelvenoReminders on source with this object.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds suspension state for PelvenoReminderSync.syncPelvenoReminders.
 */
public final class SaveContinuation extends ContinuationImpl {
    public int state;
    public final PelvenoReminderSync source;
    public Object input;
    public PelvenoReminderSync store;

    public SaveContinuation(PelvenoReminderSync pelvenoReminderSync, Continuation continuation) {
        super(continuation);
        this.source = pelvenoReminderSync;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // OR with Integer.MIN_VALUE changes only the top bit, so state 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return this.source.syncPelvenoReminders(this);
    }
}
