/*
 * Continuation frame for DataStore.writeData, keeping the target File, its output stream and a
 * backup output stream across a suspension; resuming saves the result and re-enters writeData with
 * a null value and this frame.
 */
package app.datastore;

import an.Continuation;

import java.io.File;
import java.io.FileOutputStream;

public final class ResumeKContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public FileOutputStream backupOutputStream;
    public FileOutputStream fileOutputStream;
    public File file;
    public DataStore previousStore;
    public int label;
    public Object result;

    public ResumeKContinuation(DataStore dataStore, Continuation<? super ResumeKContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.writeData(null, this);
    }
}
