/*
 * Keeps the label and result of a suspended MappingCollector.emit call. On resumption it calls
 * emit again with a null value and itself, and emit takes what it needs from these fields.
 */
package app.dashboard;

import app.mapper2.MappingCollector;
import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendCallContinuationE extends ContinuationImpl {

    public int label;
    public final MappingCollector collector;

    public Object result;

    public SuspendCallContinuationE(MappingCollector testCollector, Continuation continuation) {
        super(continuation);
        this.collector = testCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the resumed call that this continuation is being reused
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
