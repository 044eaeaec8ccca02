/*
 * Resume frame for SaveFastingPlansUseCase.saveFastingPlans that keeps a List in items alongside
 * the use case in source. invokeSuspend stores the resumed value, sets label's sign bit and calls
 * saveFastingPlans(null, this) on this$0.
 */
package app.coroutines;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationJ0 extends ContinuationImpl {
    public Object result;
    public int label;
    public List items;
    public SaveFastingPlansUseCase source;

    public final SaveFastingPlansUseCase this$0;

    public FlowContinuationJ0(SaveFastingPlansUseCase saveFastingPlansUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = saveFastingPlansUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFastingPlans(null, this);
    }
}
