/*
 * Continuation frame for DataStore.readDataSafely with two saved values; resuming saves the result
 * and calls readDataSafely again, passing this frame.
 */
package app.datastore;

import an.Continuation;

public final class ResumeIContinuation extends cn.ContinuationImpl {
    public final DataStore dataStore;
    public int label;
    public Object result;
    public Object firstValue;
    public Object secondValue;

    public ResumeIContinuation(DataStore dataStore, Continuation<? super ResumeIContinuation> continuation) {
        super(continuation);
        this.dataStore = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 only, so step 2 reads as -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.dataStore.readDataSafely(this);
    }
}
