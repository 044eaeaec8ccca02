/*
 * Resume frame for DefaultPlansSeeder.seedDefaultPlans that also keeps a long time value across
 * the suspension. invokeSuspend stores the resumed value, sets label's sign bit and calls
 * seedDefaultPlans(0L, this).
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationH0 extends ContinuationImpl {
    public Object result;
    public int label;
    public DefaultPlansSeeder source;
    public long time;

    public final DefaultPlansSeeder this$0;

    public FlowContinuationH0(DefaultPlansSeeder getAllFastingPlans, Continuation $completion) {
        super($completion);
        this.this$0 = getAllFastingPlans;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.seedDefaultPlans(0L, this);
    }
}
