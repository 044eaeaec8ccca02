/*
 * Continuation used while MappingCollector.emit is suspended: it keeps the resume value and label.
 * On resumption it calls emit again with a null value and itself, so emit has to rely on this
 * object's fields.
 */
package app.dashboard;

import app.mapper2.MappingCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {

    public int label;
    public final MappingCollector collector;

    public Object result;

    public SuspendCallContinuation(MappingCollector mappingFunction, Continuation continuation) {
        super(continuation);
        this.collector = mappingFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the resumed call that this continuation is being reused
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
