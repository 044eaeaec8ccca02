package app.alarm;

import android.content.Intent;

public final class IntentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public BaseReminderReceiver owner;
    public Intent intent;
    public Object value;
    public int flags;
    public final BaseReminderReceiver source;

    public IntentContinuation(BaseReminderReceiver baseReminderReceiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = baseReminderReceiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Only the sign bit is set; owner and intent keep their values, since onIntent gets a
        // null intent argument.
        this.flags |= Integer.MIN_VALUE;
        return this.source.onIntent(null, this);
    }
}
