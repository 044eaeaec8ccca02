/*
 * Resumption frame for SuspendingAction.run: u() keeps the outcome, sets the top bit of label,
 * then invokes run(null, this).
 */
package app.profile.reminders;

import app.hydration3.SuspendingAction;

public final class ThirdSuspendContinuation extends cn.c_2 {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public ThirdSuspendContinuation(SuspendingAction action, an.c_2 completion) {
        super(completion);
        this.useCase = action;
    }

    @Override
    public final Object u(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
