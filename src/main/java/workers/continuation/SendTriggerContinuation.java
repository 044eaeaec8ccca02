package workers.continuation;

import tech.torravel.fastingapp.workers.SendTriggerWorker;

/**
 * Continuation for SendTriggerWorker.doWork; savedWorker is extra state kept across a suspension.
 */
public final class SendTriggerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public SendTriggerWorker savedWorker;
    public Object result;
    public int label;
    public final SendTriggerWorker worker;

    public SendTriggerContinuation(SendTriggerWorker worker, kotlin.coroutines.Continuation continuation) {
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
