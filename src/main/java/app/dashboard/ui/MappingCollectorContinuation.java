/*
 * Lets MappingCollector.emit be resumed. invokeSuspend stores the delivered value in result, sets
 * bit 31 of labelBits, and calls emit on the captured collector with a null value and itself as
 * the continuation.
 */
package app.dashboard.ui;

import an.Continuation;
import app.mapper2.MappingCollector;
import cn.ContinuationImpl;

// Continuation of MappingCollector.emit; stores the result and resumes it.
public final class MappingCollectorContinuation extends ContinuationImpl {
    public final MappingCollector action;
    public Object result;
    public int labelBits;

    public MappingCollectorContinuation(MappingCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.action = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.action.emit(null, this);
    }
}
