package app.auth2;

public final class IsUserAuthorizedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final IsUserAuthorizedInteractor owner;

    public IsUserAuthorizedContinuation(IsUserAuthorizedInteractor isUserAuthorizedInteractor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = isUserAuthorizedInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The high bit of label is set before isUserAuthorized is re-entered with this object as its
        // continuation.
        return this.owner.isUserAuthorized(this);
    }
}
