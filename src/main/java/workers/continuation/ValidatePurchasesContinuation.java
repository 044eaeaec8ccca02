package workers.continuation;

import tech.torravel.fastingapp.workers.ValidatePurchasesWorker;

/**
 * Continuation object for ValidatePurchasesWorker.doWork, holding the resume state between suspensions.
 */
public final class ValidatePurchasesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ValidatePurchasesWorker worker;

    public int label;
    public Object result;

    public ValidatePurchasesContinuation(ValidatePurchasesWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit marks this object as a resumption, so doWork reuses it and its label.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
