package workers.continuation;

import tech.torravel.fastingapp.workers.SyncRemoteConfigsWorker;

/**
 * Continuation object for SyncRemoteConfigsWorker.doWork, holding the resume state between suspensions.
 */
public final class SyncRemoteConfigsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SyncRemoteConfigsWorker worker;

    public int label;
    public Object result;

    public SyncRemoteConfigsContinuation(SyncRemoteConfigsWorker worker, kotlin.coroutines.Continuation continuation) {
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
