/*
 * Holds suspension state for FeatureFlagReport.loadFlags; invokeSuspend saves the resumed result,
 * ORs the sign bit into label and calls loadFlags again with itself.
 */
package app.debug.flags;

import app.coroutines.internal.ContinuationImpl;
import app.coroutines.Continuation;

public final class SubscriptionContinuation extends ContinuationImpl {

    /**
     * This class never assigns report; only owner is set, by the constructor.
     */
    public FeatureFlagReport report;
    public Object result;
    public int label;
    public final FeatureFlagReport owner;

    public SubscriptionContinuation(FeatureFlagReport featureFlagReport, Continuation continuation) {
        super(continuation);
        this.owner = featureFlagReport;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFlags(this);
    }
}
