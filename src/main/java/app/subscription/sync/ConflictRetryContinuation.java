/*
 * Holds the suspended state of PurchaseConflictSyncInteractor.syncPurchasesWithAttempts. Besides
 * result and label, it has public slots for a saved count, an interactor and an item list. On
 * resume, invokeSuspend calls that method again with a null list, zero and this continuation.
 */
package app.subscription.sync;

import java.util.List;

public final class ConflictRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int savedCount;
    public int label;
    public PurchaseConflictSyncInteractor savedInteractor;
    public List savedItems;
    public final PurchaseConflictSyncInteractor interactor;

    public ConflictRetryContinuation(PurchaseConflictSyncInteractor purchaseConflictSyncInteractor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.interactor = purchaseConflictSyncInteractor;
    }

    // Stores the resume result, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit changes, so the low bits of label still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.syncPurchasesWithAttempts((List) null, 0, this);
    }
}
