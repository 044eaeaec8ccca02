/*
 * Continuation frame for DataStore.runInitTasks. Besides the previous store and value, it keeps an
 * interactor, the current element, a Serializable and an Iterator, so a walk with the iterator can
 * pick up where it stopped after a suspension.
 */
package app.datastore;

import an.Continuation;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeMContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public DataStore previousStore;
    public Object previousValue;
    public GetIsUserPaidInteractor interactor;
    public Object current;

    public Serializable serializable;
    public int label;

    public Object result;

    public Iterator iterator;

    public ResumeMContinuation(DataStore dataStore, Continuation<? super ResumeMContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits still hold the step; for example, 4 becomes -2147483644.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.runInitTasks((ResumeMContinuation) this);
    }
}
