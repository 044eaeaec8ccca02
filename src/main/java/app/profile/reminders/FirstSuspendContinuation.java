/*
 * Resumption frame for SuspendingAction.run: u() stores the outcome, marks label's sign bit, then
 * calls run(null, this).
 */
package app.profile.reminders;

import app.hydration3.SuspendingAction;

public final class FirstSuspendContinuation extends cn.c_2 {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public FirstSuspendContinuation(SuspendingAction action, an.c_2 completion) {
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
