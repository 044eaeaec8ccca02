package app.alarm;

import android.content.Intent;

public final class IntentContinuation extends cn.c_2 {

    public BaseReminderReceiver owner;
    public Intent intent;
    public Object value;
    public int flags;
    public final BaseReminderReceiver source;

    public IntentContinuation(BaseReminderReceiver baseReminderReceiver, an.c_2 continuation) {
        super(continuation);
        this.source = baseReminderReceiver;
    }

    @Override
    public final Object u(Object obj) {
        this.value = obj;
        // Only the sign bit is set; owner and intent keep their values, since handleIntent gets a
        // null intent argument.
        this.flags |= Integer.MIN_VALUE;
        return this.source.handleIntent(null, this);
    }
}
