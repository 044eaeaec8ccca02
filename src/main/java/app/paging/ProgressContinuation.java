/*
 * Keeps a suspended GoalProgressCalculator.calculateGoal call resumable, with slots for a float
 * fraction, two User values and the calculator across a suspension.
 */
package app.paging;

import app.meal3.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {
    public float fraction;
    public final GoalProgressCalculator owner;
    public User previous;
    public Object result;
    public GoalProgressCalculator savedOwner;
    public User sourceState;
    public int label;

    public ProgressContinuation(GoalProgressCalculator goalProgressCalculator, Continuation continuation) {
        super(continuation);
        this.owner = goalProgressCalculator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes through the static calculateGoal with the owner as its first argument; the sign
        // bit set on label marks this as a resume.
        return GoalProgressCalculator.calculateGoal(this.owner, null, 0.0f, this);
    }
}
