package app.coroutines;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for UpdateFastingWindows.updateWindows that keeps a List, the owning object and a
 * long time value. invokeSuspend stores the resumed value, sets label's sign bit and calls
 * updateWindows(0L, null, this).
 */
public final class FlowContinuationU extends ContinuationImpl {
    public Object result;
    public int label;
    public List items;
    public UpdateFastingWindows source;
    public long time;

    public final UpdateFastingWindows this$0;

    public FlowContinuationU(UpdateFastingWindows updateFastingWindows, Continuation $completion) {
        super($completion);
        this.this$0 = updateFastingWindows;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateWindows(0L, null, this);
    }
}
