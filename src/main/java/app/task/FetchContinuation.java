package app.task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {

    public final Fetcher owner;
    public int label;

    public Object state;
    public Object result;

    public FetchContinuation(Fetcher fetcher, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set on label, fetch is re-entered with zero arguments and this
        // continuation.
        return this.owner.fetch(0,0,this);
    }
}
