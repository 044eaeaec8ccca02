/*
 * Continuation state for StoryByCategoryPagingSource.load. It stores the resumed result and a
 * state label between suspension points.
 */
package app.insights.category;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InsightsEContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StoryByCategoryPagingSource owner;

    public InsightsEContinuation(StoryByCategoryPagingSource storyByCategoryPagingSource, Continuation continuation) {
        super(continuation);
        this.owner = storyByCategoryPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the label with the sign bit marks a resume before load is re-entered with this
        // continuation, so it continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
