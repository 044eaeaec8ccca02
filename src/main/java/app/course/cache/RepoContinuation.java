/*
 * Holds the state of a suspended SuspendTransform.emit call and, unlike the cache continuations,
 * keeps only the delivered value and the label.
 */
package app.course.cache;

import app.flow.transform.SuspendTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepoContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final SuspendTransform this$0;

    public RepoContinuation(SuspendTransform suspendTransform, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null item and this object.
        return this.this$0.emit(null, this);
    }
}
