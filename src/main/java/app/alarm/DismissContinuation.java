package app.alarm;

public final class DismissContinuation extends cn.c_2 {

    public BaseReminderActionReceiver owner;
    public Object value;
    public int flags;
    public final BaseReminderActionReceiver source;

    public DismissContinuation(BaseReminderActionReceiver baseReminderActionReceiver, an.c_2 continuation) {
        super(continuation);
        this.source = baseReminderActionReceiver;
    }

    @Override
    public final Object u(Object obj) {
        this.value = obj;
        // Only the sign bit is set; the owner field is left as it was before handleAction runs.
        this.flags |= Integer.MIN_VALUE;
        return this.source.handleAction(this);
    }
}
