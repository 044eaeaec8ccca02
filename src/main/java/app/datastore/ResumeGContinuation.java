/*
 * Continuation frame for DataStore.readCurrentData; resuming records the result and re-enters
 * readCurrentData with this frame, which still holds its step in label.
 */
package app.datastore;

import an.Continuation;

public final class ResumeGContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public int label;
    public DataStore previousStore;
    public Object result;

    public ResumeGContinuation(DataStore dataStore, Continuation<? super ResumeGContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; for example, 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.readCurrentData(this);
    }
}
