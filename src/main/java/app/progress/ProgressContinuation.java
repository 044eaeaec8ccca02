/*
 * Continuation for HydrationPageFetcher.fetchPage: when resumed it saves the result, sets the top
 * bit of label and calls fetchPage again with zero for both numbers and itself.
 */
package app.progress;

public final class ProgressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final HydrationPageFetcher this$0;

    public ProgressContinuation(HydrationPageFetcher owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPage(0, 0, this);
    }
}
