/*
 * Keeps a suspended RefreshDailyHydrationGoalInteractor.refreshHydrationGoal call resumable, with
 * slots for a User and the interactor kept across a suspension, plus the result and label.
 */
package app.user2;

import app.meal3.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HydrationGoalRefreshContinuation extends ContinuationImpl {
    public final RefreshDailyHydrationGoalInteractor owner;
    public Object result;
    public User savedValue;
    public RefreshDailyHydrationGoalInteractor savedOwner;
    public int label;

    public HydrationGoalRefreshContinuation(RefreshDailyHydrationGoalInteractor refreshDailyHydrationGoalInteractor, Continuation continuation) {
        super(continuation);
        this.owner = refreshDailyHydrationGoalInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so refreshHydrationGoal continues from the stored
        // state instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshHydrationGoal(this);
    }
}
