package app.payment.guides;

import app.hydration3.SuspendingAction;

public final class SuspendCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public SuspendCallContinuation(SuspendingAction action, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.useCase = action;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks run as resumed with result rather than started fresh; the first
        // argument is null.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.run(null, this);
    }
}
