package app.ui7;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class ResumeContinuationB extends ContinuationImpl {
    public Object result;
    public int resultFlags;
    public final ProgressTicker owner;

    public ResumeContinuationB(ProgressTicker $receiver, Continuation completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspended call that it is being resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters O with this continuation, so result and resultFlags must be set
        // before the call.
        return this.owner.O(0L, 0L, this);
    }
}
