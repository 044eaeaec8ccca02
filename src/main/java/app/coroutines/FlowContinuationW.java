/*
 * Resume frame for GetLatestFastingSession.getLatestSession, holding the resumed value, a label
 * step and a saved instance. invokeSuspend stores the value, sets label's sign bit and re-enters
 * getLatestSession(this) on this$0.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationW extends ContinuationImpl {
    public int label;
    public GetLatestFastingSession source;
    public Object result;

    public final GetLatestFastingSession this$0;

    public FlowContinuationW(GetLatestFastingSession getLatestFastingSession, Continuation $completion) {
        super($completion);
        this.this$0 = getLatestFastingSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLatestSession(this);
    }
}
