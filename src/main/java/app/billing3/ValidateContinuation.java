/*
 * Holds the resumption state for a suspended validateAndGetState call. invokeSuspend saves the
 * result, sets the sign bit of stateBits, and re-enters that method with a null argument and
 * itself.
 */
package app.billing3;

import java.util.Set;

public final class ValidateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateBits;
    public final SubscriptionValidator stepper;
    public Object result;
    public Set set;
    /**
     * The constructor fills only stepper, so set and validator start as null.
     */
    public SubscriptionValidator validator;

    public ValidateContinuation(SubscriptionValidator subscriptionValidator, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.stepper = subscriptionValidator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.stepper.validateAndGetState(null, this);
    }
}
