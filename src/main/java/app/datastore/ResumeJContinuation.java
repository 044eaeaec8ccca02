/*
 * Continuation frame for DataStore.transformAndWrite, which gets this frame as its first argument
 * and nulls for the other two on resume; the frame keeps the saved and previous values across a
 * suspension.
 */
package app.datastore;

import an.Continuation;

public final class ResumeJContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public Object savedValue;
    public DataStore previousStore;
    public Object previousValue;
    public int label;
    public Object value;

    public ResumeJContinuation(DataStore dataStore, Continuation<? super ResumeJContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The resume result goes into value, not into a result field, before the sign bit is set
        // on label.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.transformAndWrite(this, null, null);
    }
}
