/*
 * Saved state for a suspended syncSavedInsights call, holding the owner, the resumed value, a
 * resume label and two slots for values kept across suspension.
 */
package app.insights2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SavedInsightsSync source;
    public boolean flag;
    public final SavedInsightsSync owner;

    public CollectContinuation(SavedInsightsSync insightsSyncMode, Continuation continuation) {
        super(continuation);
        this.owner = insightsSyncMode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // store the result and flag the call as resumed
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters syncSavedInsights with this object so that it continues from the stored label.
        return this.owner.syncSavedInsights(this);
    }
}
