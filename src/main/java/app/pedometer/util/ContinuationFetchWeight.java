package app.pedometer.util;

import app.ui4.ComponentsKt;
import flags.FlagWriter;

public final class ContinuationFetchWeight extends cn.c_2 {
    public Object result;
    public int resumeState;
    public FlagWriter owner;
    @Override public final Object u(Object obj) {
        this.result = obj;
        // Flags this call as a resumption in the top bit, keeping the lower state bits.
        this.resumeState |= 0x80000000;
        return ComponentsKt.invokeAndIncrement(null, this);
    }
    public ContinuationFetchWeight(an.c_2 continuation) {
        super(continuation);
    }
}
