package app.flow4;

import java.util.LinkedHashMap;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public LinkedHashMap cache;
    public int flags;
    public final EventsByDateLoader loader;

    public FlowContinuation(EventsByDateLoader loader, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of flags and keeps the lower bits, before re-entering the loader
        // with this object.
        this.flags |= Integer.MIN_VALUE;
        // Both leading arguments are null here, so the call gets its other inputs only through
        // this object.
        return this.loader.loadEventsByDate(null, null, this);
    }
}
