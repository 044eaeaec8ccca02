package app.alarm;

public final class DismissContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public BaseReminderActionReceiver owner;
    public Object value;
    public int flags;
    public final BaseReminderActionReceiver source;

    public DismissContinuation(BaseReminderActionReceiver baseReminderActionReceiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = baseReminderActionReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is set; the owner field is left as it was before shouldRun runs.
        this.flags |= Integer.MIN_VALUE;
        return this.source.shouldRun(this);
    }
}
