package app.alarm;

public final class CancelContinuation extends cn.c_2 {

    public Object value;
    public int flags;
    public final ReminderAlarmScheduler source;

    public CancelContinuation(ReminderAlarmScheduler reminderAlarmScheduler, an.c_2 continuation) {
        super(continuation);
        this.source = reminderAlarmScheduler;
    }

    @Override
    public final Object u(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        // Sets only the sign bit and keeps the lower bits, then re-enters getNextTriggerMillis
        // with this object.
        return this.source.getNextTriggerMillis(this);
    }
}
