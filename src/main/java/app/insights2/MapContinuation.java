/*
 * Saved state for a suspended syncReadInsights call on ReadInsightsSync, holding the resumed
 * value, a resume label and one slot kept across suspension.
 */
package app.insights2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {
    public int label;
    public ReadInsightsSync source;
    public Object result;
    public final ReadInsightsSync owner;

    public MapContinuation(ReadInsightsSync insightsSyncMode, Continuation continuation) {
        super(continuation);
        this.owner = insightsSyncMode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // store the result and flag the call as resumed
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passing itself back lets syncReadInsights continue from the stored label.
        return this.owner.syncReadInsights(this);
    }
}
