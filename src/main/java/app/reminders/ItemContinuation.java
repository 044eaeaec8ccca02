/*
 * Holds a paused syncLocalConfig run's state and a LocalRemindersSync reference. On resumption it
 * stores the input and calls syncLocalConfig again with itself.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemContinuation extends ContinuationImpl {
    public int state;
    public final LocalRemindersSync source;
    public Object input;
    public LocalRemindersSync store;

    public ItemContinuation(LocalRemindersSync localRemindersSync, Continuation continuation) {
        super(continuation);
        this.source = localRemindersSync;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.source.syncLocalConfig(this);
    }
}
