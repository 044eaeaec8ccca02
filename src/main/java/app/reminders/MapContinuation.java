/*
 * Carries a paused syncRemoteConfig run's state, a map and a RemindersConfigSync reference. On
 * resumption it stores the result, flags state and re-enters syncRemoteConfig with this same
 * object.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Map;

public final class MapContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final RemindersConfigSync source;
    public Map store;
    public RemindersConfigSync session;

    public MapContinuation(RemindersConfigSync remindersConfigSync, Continuation continuation) {
        super(continuation);
        this.source = remindersConfigSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.syncRemoteConfig(this);
    }
}
