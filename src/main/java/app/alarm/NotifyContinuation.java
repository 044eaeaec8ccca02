package app.alarm;

public final class NotifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public BaseReminderReceiver owner;
    public Object value;
    public int flags;
    public final BaseReminderReceiver source;

    public NotifyContinuation(BaseReminderReceiver baseReminderReceiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = baseReminderReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is set; the owner field is left as it was for shouldRun.
        this.flags |= Integer.MIN_VALUE;
        return this.source.shouldRun(this);
    }
}
