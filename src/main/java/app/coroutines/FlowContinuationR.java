/*
 * Resume frame for FlowDispatcher.emit that also keeps a j_2 reference in source. invokeSuspend
 * stores the resumed value, sets the sign bit of label and calls emit(null, this) on the
 * dispatcher.
 */
package app.coroutines;

import app.flow3.FlowDispatcher;
import gq.j_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationR extends ContinuationImpl {
    public Object result;
    public int label;
    public j_2 source;
    public final FlowDispatcher this$0;

    public FlowContinuationR(FlowDispatcher $super, Continuation $completion) {
        super($completion);
        this.this$0 = $super;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
