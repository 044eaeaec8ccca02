/*
 * Continuation for a suspended MappingCollector.emit call: it records the resume value and label,
 * then calls emit again with null and itself. That way emit continues from this object's stored
 * state.
 */
package app.dashboard;

import app.mapper2.MappingCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendCallContinuationD extends ContinuationImpl {

    public int label;
    public final MappingCollector collector;

    public Object result;

    public SuspendCallContinuationD(MappingCollector mappingFunction, Continuation continuation) {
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
