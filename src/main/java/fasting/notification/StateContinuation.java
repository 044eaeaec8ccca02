/*
 * Saved state for a suspended buildNotification call on BaseFastingNotifier, keeping the resumed
 * value, a resume label, two notifier slots and an ActivityState across suspension.
 */
package fasting.notification;

import app.activity.ActivityState;

import coroutines.Continuation;

import continuations.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public BaseFastingNotifier step;
    public Object result;
    public int label;
    public BaseFastingNotifier source;
    public ActivityState flowState;
    public final BaseFastingNotifier owner;

    public StateContinuation(BaseFastingNotifier FastingNotificationManager, Continuation continuation) {
        super(continuation);
        this.owner = FastingNotificationManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // store the result and flag the call as resumed
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters buildNotification with a null first argument and this continuation, so the
        // call continues from the stored label.
        return this.owner.buildNotification(null, this);
    }
}
