package app.insights4;

import hydration.HydrationRunner;

public final class InsightsSyncSuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final HydrationRunner source;
    public int label;

    public InsightsSyncSuspendState(HydrationRunner hydrationRunner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = hydrationRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the call below continues from the saved label rather
        // than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.source.b(null, this);
    }
}
