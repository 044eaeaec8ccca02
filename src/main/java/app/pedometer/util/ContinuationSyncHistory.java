package app.pedometer.util;

import java.util.List;

public final class ContinuationSyncHistory extends cn.c_2 {
    public Object result;
    public int resumeState;
    public List entries;
    public lq.a_2 profile;
    @Override public final Object u(Object obj) {
        this.result = obj;
        // Sets only the top bit to mark a resumption before re-entering flushBatch with this
        // object.
        this.resumeState |= 0x80000000;
        return BatchedEventFlow.flushBatch(null, null, null, this);
    }
    public ContinuationSyncHistory(an.c_2 continuation) {
        super(continuation);
    }
}
