/*
 * Continuation for FastingPlansChecker.hasNoPlans: on resume it keeps the result, sets the top bit
 * of label and re-enters hasNoPlans with itself.
 */
package app.flow;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final FastingPlansChecker this$0;

    public FlowCollectContinuation(FastingPlansChecker owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hasNoPlans(this);
    }
}
