/*
 * Holds the point where FlowDispatcher.emit paused, with the collector, the reminder category and
 * a resumed flag. On resumption it stores the result and feeds itself back into emit.
 */
package app.reminders;

import an.Continuation;
import app.flow3.FlowDispatcher;
import app.notification.permission.ReminderType;
import cn.ContinuationImpl;
import gq.FlowCollector;

public final class CacheReadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final FlowDispatcher source;
    public FlowCollector collector;
    public ReminderType category;
    public boolean resumed;

    public CacheReadContinuation(FlowDispatcher flowDispatcher, Continuation continuation) {
        super(continuation);
        this.source = flowDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and leaves the lower 31 bits intact; for example 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        // The category argument is null on re-entry, so anything emit needs after resuming has to
        // come from the fields kept here.
        return this.source.emit((ReminderType) null, this);
    }
}
