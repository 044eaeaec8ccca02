/*
 * Keeps a suspended GetUserInteractor.getUser call resumable, holding the interactor, the resume
 * result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserContinuation extends ContinuationImpl {
    public GetUserInteractor savedOwner;
    public final GetUserInteractor owner;
    public Object result;
    public int label;

    public GetUserContinuation(GetUserInteractor getUserInteractor, Continuation continuation) {
        super(continuation);
        this.owner = getUserInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, getUser recognises a resume and reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUser(this);
    }
}
