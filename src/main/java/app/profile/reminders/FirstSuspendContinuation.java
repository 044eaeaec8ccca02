package app.profile.reminders;

import app.hydration3.SuspendingAction;

public final class FirstSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public FirstSuspendContinuation(SuspendingAction action, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.useCase = action;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks run as resumed with result, not started fresh; null fills the first
        // argument.
        return this.useCase.run(null, this);
    }
}
