package app.alarm;

public final class NotifyContinuation extends cn.c_2 {

    public BaseReminderReceiver owner;
    public Object value;
    public int flags;
    public final BaseReminderReceiver source;

    public NotifyContinuation(BaseReminderReceiver baseReminderReceiver, an.c_2 continuation) {
        super(continuation);
        this.source = baseReminderReceiver;
    }

    @Override
    public final Object u(Object obj) {
        this.value = obj;
        // Only the sign bit is set; the owner field is left as it was for notifyReminder.
        this.flags |= Integer.MIN_VALUE;
        return this.source.notifyReminder(this);
    }
}
