/*
 * Continuation frame for DataStore.readData that also keeps a FileInputStream field across a
 * suspension; on resume it saves the result and re-enters readData with this frame.
 */
package app.datastore;

import an.Continuation;

import java.io.FileInputStream;

public final class ResumeHContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public DataStore previousStore;
    public int label;
    public FileInputStream inputStream;
    public Object result;

    public ResumeHContinuation(DataStore dataStore, Continuation<? super ResumeHContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits are kept, so 1 turns into -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.readData(this);
    }
}
