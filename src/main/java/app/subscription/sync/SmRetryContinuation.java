/*
 * Holds the suspended state of SmRetryInteractor.run. Besides result and label, it has public
 * slots for a saved count, an index and an interactor. invokeSuspend re-enters run with this
 * continuation.
 */
package app.subscription.sync;

public final class SmRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int savedCount;
    public int label;
    public SmRetryInteractor savedInteractor;
    public int savedIndex;
    public final SmRetryInteractor interactor;

    public SmRetryContinuation(SmRetryInteractor smRetryInteractor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.interactor = smRetryInteractor;
    }

    // Stores the resume result, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 is set, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.run(this);
    }
}
