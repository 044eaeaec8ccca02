/*
 * Continuation used by MappingCollector.emit. invokeSuspend stores the resumed value and calls
 * emit again, passing this handler.
 */
package app.bodystatus2;

import an.Continuation;

import cn.ContinuationImpl;

import app.mapper2.MappingCollector;

public final class ContinuationHandler extends ContinuationImpl {
    public final MappingCollector delegate;
    public int label;
    public Object result;

    public ContinuationHandler(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.delegate = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits of label, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
