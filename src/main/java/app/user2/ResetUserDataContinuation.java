/*
 * Keeps a suspended ResetUserDataInteractor.resetUserData call resumable, holding the interactor,
 * the resume result, the label, and an owner slot.
 */
package app.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetUserDataContinuation extends ContinuationImpl {
    public final ResetUserDataInteractor owner;
    public ResetUserDataInteractor savedOwner;
    public Object result;
    public int label;

    public ResetUserDataContinuation(ResetUserDataInteractor resetUserDataInteractor, Continuation continuation) {
        super(continuation);
        this.owner = resetUserDataInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit of label set, resetUserData treats this frame as a resume and
        // continues from the stored state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetUserData(this);
    }
}
