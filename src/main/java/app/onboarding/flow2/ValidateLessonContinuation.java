/*
 * Keeps the resumption state of OnboardingFlowResolver.validateUnlockProducts. Besides result and
 * labelBits it holds a resolver slot and an OnboardingFlow slot. invokeSuspend saves the result,
 * sets labelBits' top bit and calls the method again.
 */
package app.onboarding.flow2;

import kotlin.coroutines.Continuation;
import app.meal3.OnboardingFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateLessonContinuation extends ContinuationImpl {
    public final OnboardingFlowResolver owner;

    public ValidateLessonContinuation(OnboardingFlowResolver resolver, Continuation c) {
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
        // The first two arguments are null here, so this call supplies no data through them.
        return owner.validateUnlockProducts(null, null, this);
    }
}
