/*
 * Carries the suspended state of PurchaseConflictSyncInteractor.execute: the resume result, a
 * saved interactor reference and the label. Resuming calls execute again with this object as its
 * only argument.
 */
package app.subscription.sync;

public final class ConflictSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public PurchaseConflictSyncInteractor savedInteractor;
    public int label;
    public final PurchaseConflictSyncInteractor interactor;

    public ConflictSyncContinuation(PurchaseConflictSyncInteractor purchaseConflictSyncInteractor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.interactor = purchaseConflictSyncInteractor;
    }

    // Stores the resume result, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit leaves the low bits of label unchanged; 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.execute(this);
    }
}
