/*
 * Resumes SuspendingAction.run: u() saves the outcome, sets the sign bit of label and calls
 * run(null, this).
 */
package app.payment.guides;

import app.hydration3.SuspendingAction;

public final class SuspendCallContinuation extends cn.c_2 {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public SuspendCallContinuation(SuspendingAction action, an.c_2 completion) {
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
