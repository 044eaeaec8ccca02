/*
 * Stores the resume value and label for a MappingCollector.emit call that suspended. Resuming
 * calls emit again with null and this object, so the value needed to continue comes only from
 * here.
 */
package app.dashboard;

import app.mapper2.MappingCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendCallContinuationC extends ContinuationImpl {

    public int label;
    public final MappingCollector collector;

    public Object result;

    public SuspendCallContinuationC(MappingCollector mappingFunction, Continuation continuation) {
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
