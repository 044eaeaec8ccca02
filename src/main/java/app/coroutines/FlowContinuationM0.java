/*
 * Resume frame for SaveFastingUseCase.saveFasting whose source field keeps a Fasting value.
 * invokeSuspend stores the resumed value, sets label's sign bit and calls saveFasting(null, this)
 * on the use case passed to the constructor.
 */
package app.coroutines;

import fasting.Fasting;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationM0 extends ContinuationImpl {
    public int label;
    public Fasting source;
    public Object result;

    public final SaveFastingUseCase this$0;

    public FlowContinuationM0(SaveFastingUseCase saveFastingUseCase, Continuation $completion) {
        super($completion);
        this.this$0 = saveFastingUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveFasting(null, this);
    }
}
