/*
 * Holds the paused state of OnboardingFlowResolver.validateUpdatePlan. Besides result and
 * labelBits it carries public slots for a resolver and an OnboardingFlow. invokeSuspend stores the
 * result, sets the top bit of labelBits and calls validateUpdatePlan again.
 */
package app.onboarding.flow2;

import kotlin.coroutines.Continuation;
import app.meal3.OnboardingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DefaultFlowContinuation extends ContinuationImpl {
    public final OnboardingFlowResolver owner;

    public DefaultFlowContinuation(OnboardingFlowResolver resolver, Continuation c) {
        super(c);
        owner = resolver;
    }

    public OnboardingFlowResolver state;
    public OnboardingFlow validation;
    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Both leading arguments are null, so on this path the method gets no input through them.
        return owner.validateUpdatePlan(null, null, this);
    }
}
