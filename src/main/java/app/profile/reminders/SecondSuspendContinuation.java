package app.profile.reminders;

import app.hydration3.SuspendingAction;

public final class SecondSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final /* synthetic */ SuspendingAction useCase;
    public Object result;

    public SecondSuspendContinuation(SuspendingAction action, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.useCase = action;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit marks this run call as a resumption carrying result; the first
        // argument is null.
        return this.useCase.run(null, this);
    }
}
