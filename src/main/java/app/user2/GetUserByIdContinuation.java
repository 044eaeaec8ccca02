/*
 * Keeps a suspended GetUserByIdInteractor.getUserById call resumable, with the owner, the resume
 * result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserByIdContinuation extends ContinuationImpl {
    public GetUserByIdInteractor savedOwner;
    public final GetUserByIdInteractor owner;
    public Object result;
    public int label;

    public GetUserByIdContinuation(GetUserByIdInteractor getUserByIdInteractor, Continuation continuation) {
        super(continuation);
        this.owner = getUserByIdInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, and getUserById is then re-entered with this frame so it
        // continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserById(null, this);
    }
}
