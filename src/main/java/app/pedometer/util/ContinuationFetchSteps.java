package app.pedometer.util;

import app.ui4.ComponentsKt;
import flags.FlagWriter;

public final class ContinuationFetchSteps extends cn.c_2 {
    public Object result;
    public int resumeState;
    public FlagWriter owner;
    @Override public final Object u(Object obj) {
        this.result = obj;
        // The top bit marks a resumption. The OR leaves the lower state bits as they were.
        this.resumeState |= 0x80000000;
        return ComponentsKt.decrementAndEmit(null, this);
    }
    public ContinuationFetchSteps(an.c_2 continuation) {
        super(continuation);
    }
}
