/*
 * Continuation frame for DataStore.initData, keeping the previous store across a suspension;
 * resuming stores the result and calls initData again with this frame.
 */
package app.datastore;

import an.Continuation;

public final class ResumeFContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public int label;
    public DataStore previousStore;
    public Object result;

    public ResumeFContinuation(DataStore dataStore, Continuation<? super ResumeFContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so step 1 becomes -2147483647 and clearing that bit gives 1
        // again.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.initData((ResumeFContinuation) this);
    }
}
