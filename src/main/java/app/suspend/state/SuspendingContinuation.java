/*
 * Continuation for a suspending call on SuspendOwner: u records the result, sets the top bit of
 * labelBits, then calls owner.b(null, this) with this continuation.
 */
package app.suspend.state;

import app.meal.MealPlan;

public final class SuspendingContinuation extends cn.c_2 {
    public final SuspendOwner owner;

    public MealPlan savedFlow;
    public Object savedState;
    public SuspendOwner ownerState;
    public Object suspendResult;
    public int labelBits;

    public SuspendingContinuation(SuspendOwner owner, an.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.suspendResult = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
