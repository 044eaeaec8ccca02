/*
 * Resume frame for FlowDispatcher.emit. On resume, invokeSuspend records the incoming value in
 * result, sets the sign bit of label and calls emit(null, this) on the stored dispatcher.
 */
package app.coroutines;

import app.flow3.FlowDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuationJ extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowDispatcher this$0;

    public FlowContinuationJ(FlowDispatcher $super, Continuation $completion) {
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
