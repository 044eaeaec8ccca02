/*
 * Continuation frame for the static DataStore.handleUpdate, keeping the previous store, the
 * previous value and the scope field across a suspension; on resume handleUpdate gets this store,
 * a null argument and this frame.
 */
package app.datastore;

import an.Continuation;

import coroutine.core.s_2;

public final class ResumeLContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public DataStore previousStore;
    public Object previousValue;
    public s_2 scope;
    public int label;
    public Object result;

    public ResumeLContinuation(DataStore dataStore, Continuation<? super ResumeLContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so step 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return DataStore.handleUpdate(this.dataStore, null, this);
    }
}
