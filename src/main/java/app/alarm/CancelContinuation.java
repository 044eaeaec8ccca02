/*
 * Coroutine continuation for ReminderAlarmScheduler.getNextTriggerMillis: invokeSuspend records
 * the resumed result in value, sets the sign bit of flags and calls getNextTriggerMillis again
 * with this same object.
 */
package app.alarm;

public final class CancelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object value;
    public int flags;
    public final ReminderAlarmScheduler source;

    public CancelContinuation(ReminderAlarmScheduler reminderAlarmScheduler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = reminderAlarmScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.getNextTriggerMillis(this);
    }
}
