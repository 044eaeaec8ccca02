/*
 * Resume frame for UnsyncedFastingLoader.getUnsyncedFastings, keeping the resumed value, a label
 * step and a saved loader. invokeSuspend stores the value, sets label's sign bit and calls
 * getUnsyncedFastings(0, this) again.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationB0 extends ContinuationImpl {
    public int label;
    public UnsyncedFastingLoader source;
    public Object result;

    public final UnsyncedFastingLoader this$0;

    public FlowContinuationB0(UnsyncedFastingLoader getUnsyncedFastings2, Continuation $completion) {
        super($completion);
        this.this$0 = getUnsyncedFastings2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so a stored step of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getUnsyncedFastings(0, this);
    }
}
