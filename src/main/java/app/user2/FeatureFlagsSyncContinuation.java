/*
 * Keeps a suspended FeatureFlagsSyncInteractor.syncFeatureFlags call resumable, holding the owner,
 * the resume result, the label, and a slot for the interactor.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeatureFlagsSyncContinuation extends ContinuationImpl {
    public final FeatureFlagsSyncInteractor owner;
    public FeatureFlagsSyncInteractor savedOwner;
    public Object result;
    public int label;

    public FeatureFlagsSyncContinuation(FeatureFlagsSyncInteractor featureFlagsSyncInteractor, Continuation continuation) {
        super(continuation);
        this.owner = featureFlagsSyncInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resume, so syncFeatureFlags continues from the
        // stored state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncFeatureFlags(this);
    }
}
