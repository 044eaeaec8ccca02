/*
 * Carries the paused state of OnboardingFlowResolver.resolveFlow. Next to result and labelBits it
 * keeps public slots for a resolver and a User. invokeSuspend records the result, flags labelBits
 * and calls resolveFlow again with this object.
 */
package app.onboarding.flow2;

import kotlin.coroutines.Continuation;
import app.meal3.User;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateCourseContinuation extends ContinuationImpl {
    public final OnboardingFlowResolver owner;

    public ValidateCourseContinuation(OnboardingFlowResolver resolver, Continuation continuation) {
        super(continuation);
        owner = resolver;
    }

    public OnboardingFlowResolver state;
    public User validation;
    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this path passes no data through them.
        return owner.resolveFlow(null, null, this);
    }
}
