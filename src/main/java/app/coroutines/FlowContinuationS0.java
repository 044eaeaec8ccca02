/*
 * Resume frame for SaveFastingSession.recordFast that keeps the session object in source and a
 * FastingEntity in cache. invokeSuspend stores the resumed value, sets label's sign bit and calls
 * recordFast(null, null, 0, this).
 */
package app.coroutines;

import fasting.entity.FastingEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationS0 extends ContinuationImpl {
    public Object result;
    public int label;
    public SaveFastingSession source;
    public FastingEntity cache;

    public final SaveFastingSession this$0;

    public FlowContinuationS0(SaveFastingSession saveFastingSession, Continuation $completion) {
        super($completion);
        this.this$0 = saveFastingSession;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordFast(null, null, 0, this);
    }
}
