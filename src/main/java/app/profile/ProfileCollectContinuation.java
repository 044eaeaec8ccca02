/*
 * Resumes the profile collecting lambda: invokeSuspend stores the resumed value in result, sets
 * the top bit of resultFlags while keeping its lower bits, and calls the collector again with this
 * continuation.
 */
package app.profile;

import app.actions.SwitchingLambda;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ProfileCollectContinuation extends ContinuationImpl {
    public int resultFlags;
    public final SwitchingLambda collector;
    public Object result;

    public ProfileCollectContinuation(SwitchingLambda profileCollectLambda2, Continuation continuation) {
        super(continuation);
        collector = profileCollectLambda2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resultFlags = Integer.MIN_VALUE | resultFlags;
        return collector.invoke(null, this);
    }
}
