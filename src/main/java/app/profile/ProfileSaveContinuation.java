/*
 * Resumes the profile save lambda by saving the incoming value in result, setting the sign bit of
 * resultFlags without touching the other bits, and running the lambda again with itself as the
 * continuation.
 */
package app.profile;

import app.hydration3.ChainedLambda;

import continuations.ContinuationImpl;

import coroutines.Continuation;

public final class ProfileSaveContinuation extends ContinuationImpl {
    public int resultFlags;
    public final ChainedLambda profileSaveLambda2;
    public Object result;

    public ProfileSaveContinuation(ChainedLambda profileSaveLambda2, Continuation continuation) {
        super(continuation);
        this.profileSaveLambda2 = profileSaveLambda2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resultFlags = resultFlags | Integer.MIN_VALUE;
        return profileSaveLambda2.run(null, this);
    }
}
