/*
 * Keeps a suspended ScheduledHydrationGoalUpdater.updateHydrationGoal call resumable, holding the
 * updater, the resume result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HydrationGoalUpdateContinuation extends ContinuationImpl {
    public final ScheduledHydrationGoalUpdater owner;
    public ScheduledHydrationGoalUpdater savedOwner;
    public Object result;
    public int label;

    public HydrationGoalUpdateContinuation(ScheduledHydrationGoalUpdater scheduledHydrationGoalUpdater, Continuation continuation) {
        super(continuation);
        this.owner = scheduledHydrationGoalUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells updateHydrationGoal that this frame is being
        // resumed, so it continues from label rather than starting a new update.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateHydrationGoal(null, 0.0f, this);
    }
}
