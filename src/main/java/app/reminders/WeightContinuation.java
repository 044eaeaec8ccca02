/*
 * Holds a paused updateWeightReminder run's state, a WeightReminderPropertyInteractor reference
 * and a NotificationData output. On resumption it saves the result, flags state and re-enters
 * updateWeightReminder with itself.
 */
package app.reminders;

import kotlin.coroutines.Continuation;
import app.reminders2.NotificationData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WeightContinuation extends ContinuationImpl {
    public int state;
    public NotificationData output;
    public final WeightReminderPropertyInteractor source;
    public WeightReminderPropertyInteractor store;
    public Object result;

    public WeightContinuation(WeightReminderPropertyInteractor weightReminderPropertyInteractor, Continuation continuation) {
        super(continuation);
        this.source = weightReminderPropertyInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The data argument is null on re-entry, so any NotificationData needed after resuming
        // must be read from the output field.
        return this.source.updateWeightReminder(null, this);
    }
}
