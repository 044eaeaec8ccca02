/*
 * Stores a paused FastingReminderMapper.transform run's state. On resumption it records the
 * result, flags state and re-enters transform with itself.
 */
package app.reminders;

import an.Continuation;
import cn.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FastingReminderMapper source;

    public RetryContinuation(FastingReminderMapper fastingReminderMapper, Continuation continuation) {
        super(continuation);
        this.source = fastingReminderMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.transform(null, this);
    }
}
