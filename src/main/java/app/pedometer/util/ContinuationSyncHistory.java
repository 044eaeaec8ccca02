/*
 * Suspension frame for BatchedEventFlow.flushBatch that keeps an entry list and a mutex between
 * suspensions. On resume it stores the value, sets the top bit of resumeState and re-enters
 * flushBatch with itself as the continuation.
 */
package app.pedometer.util;

import java.util.List;

public final class ContinuationSyncHistory extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;
    public List entries;
    public kotlinx.coroutines.sync.Mutex profile;
    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return BatchedEventFlow.flushBatch(null, null, null, this);
    }
    public ContinuationSyncHistory(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
