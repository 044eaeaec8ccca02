package workers.continuation;

import tech.torravel.fastingapp.workers.SyncRemindersConfigToRemoteWorker;

/**
 * Continuation for SyncRemindersConfigToRemoteWorker.doWork; savedWorker is extra state kept across a
 * suspension point.
 */
public final class SyncRemindersConfigToRemoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SyncRemindersConfigToRemoteWorker worker;

    public SyncRemindersConfigToRemoteWorker savedWorker;
    public Object result;
    public int label;

    public SyncRemindersConfigToRemoteContinuation(SyncRemindersConfigToRemoteWorker worker, kotlin.coroutines.Continuation continuation) {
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
