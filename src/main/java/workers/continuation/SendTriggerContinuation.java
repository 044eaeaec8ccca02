package workers.continuation;

import tech.torravel.fastingapp.workers.SendTriggerWorker;

/**
 * Continuation for SendTriggerWorker.g; savedWorker is extra state kept across a suspension.
 */
public final class SendTriggerContinuation extends cn.c_2 {

    public SendTriggerWorker savedWorker;
    public Object result;
    public int label;
    public final SendTriggerWorker worker;

    public SendTriggerContinuation(SendTriggerWorker worker, an.c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object u(Object $result) {
        this.result = $result;
        // Setting the top bit marks this object as a resumption, so g reuses it and its label.
        this.label |= Integer.MIN_VALUE;
        return this.worker.g(this);
    }
}
