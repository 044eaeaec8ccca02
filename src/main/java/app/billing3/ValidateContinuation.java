package app.billing3;

import java.util.Set;

public final class ValidateContinuation extends cn.c_2 {
    public int stateBits;
    public final SubscriptionValidator stepper;
    public Object result;
    public Set set;
    public SubscriptionValidator validator;

    public ValidateContinuation(SubscriptionValidator subscriptionValidator, an.c_2 $completion) {
        super($completion);
        this.stepper = subscriptionValidator;
    }

    @Override
    public final Object u(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.stepper.validateAndGetState(null, this);
    }
}
