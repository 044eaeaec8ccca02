/*
 * Holds the suspended state of ResolvePurchaseConflictInteractor.execute: the result, a saved
 * interactor and the label persist across suspension. invokeSuspend re-enters execute, passing
 * only this continuation.
 */
package app.subscription.sync;

public final class ResolveConflictContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public ResolvePurchaseConflictInteractor savedInteractor;
    public int label;
    public final ResolvePurchaseConflictInteractor interactor;

    public ResolveConflictContinuation(ResolvePurchaseConflictInteractor resolvePurchaseConflictInteractor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.interactor = resolvePurchaseConflictInteractor;
    }

    // Stores the resume result, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set and the low bits are kept, so label 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.execute(this);
    }
}
