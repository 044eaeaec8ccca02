/*
 * Holds the resumption state for a suspended resolveSubscriptions call. invokeSuspend stores the
 * incoming result, sets the sign bit of stateBits, and re-enters the validator with a null list
 * and itself.
 */
package app.billing3;

import java.util.List;

public final class CollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stateBits;
    public Object result;
    public List list;
    public final YearlyDiscountValidator validator;

    public CollectContinuation(YearlyDiscountValidator yearlyDiscountValidator, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.validator = yearlyDiscountValidator;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.validator.resolveSubscriptions(null, this);
    }
}
