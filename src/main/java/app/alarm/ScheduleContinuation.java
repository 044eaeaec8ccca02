package app.alarm;

public final class ScheduleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ReminderAlarmScheduler owner;
    public Object value;
    public int flags;
    public final ReminderAlarmScheduler source;

    public ScheduleContinuation(ReminderAlarmScheduler reminderAlarmScheduler, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = reminderAlarmScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is set; the owner field is left as it was for the shouldRun call.
        this.flags |= Integer.MIN_VALUE;
        return this.source.shouldRun(this);
    }
}
