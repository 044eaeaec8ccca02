/*
 * Keeps a suspended HydrationGoalCalculator.calculateHydrationGoal call resumable, with slots for
 * a boolean flag, a User and the calculator kept across a suspension.
 */
package app.user2;

import app.meal3.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public final HydrationGoalCalculator owner;
    public Object result;
    public User savedValue;
    public HydrationGoalCalculator savedOwner;
    public int label;

    public FlagContinuation(HydrationGoalCalculator hydrationGoalCalculator, Continuation continuation) {
        super(continuation);
        this.owner = hydrationGoalCalculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags a resume, so calculateHydrationGoal continues with this
        // frame's saved values and does not compute the goal from scratch.
        this.label |= Integer.MIN_VALUE;
        return this.owner.calculateHydrationGoal(null, this);
    }
}
