package app.coroutine4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the saved state of a suspended ProductBundlingUseCase call so it can resume where it stopped.
 */
public final class ResumeContinuation extends ContinuationImpl {
    public int flags;
    public Object input;

    public Object result;
    public final ProductBundlingUseCase owner;

    public ResumeContinuation(ProductBundlingUseCase productBundlingUseCase, Continuation completion) {
        super(completion);
        this.owner = productBundlingUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        this.flags |= Integer.MIN_VALUE;
        return owner.invoke(this);
    }
}
