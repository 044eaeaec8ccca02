/*
 * Resumes the profile update lambda: the value passed in is kept in result, the highest bit of
 * resultFlags is ORed in, leaving the rest, and the lambda is run again with this object as its
 * continuation.
 */
package app.profile;

import app.hydration3.ChainedLambda;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ProfileUpdateContinuation extends ContinuationImpl {
    public int resultFlags;
    public final ChainedLambda profileUpdateLambda2;
    public Object result;

    public ProfileUpdateContinuation(ChainedLambda profileUpdateLambda2, Continuation continuation) {
        super(continuation);
        this.profileUpdateLambda2 = profileUpdateLambda2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resultFlags = resultFlags | Integer.MIN_VALUE;
        return profileUpdateLambda2.run(null, this);
    }
}
