/*
 * Keeps the suspended state of MappingCollector.emit: result holds the value delivered on resume,
 * and label holds the resume point. invokeSuspend calls emit again with a null value and this
 * continuation.
 */
package app.coursepage;

import app.mapper2.MappingCollector;

public final class MappingCollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public MappingCollectorContinuation(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    // Stores the resume result, flags the label and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit; label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
