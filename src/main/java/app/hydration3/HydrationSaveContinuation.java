/*
 * Continuation for a suspended MappingCollector.emit call. It stores the label and the resumed
 * value, and on resumption it calls emit again with a null value and itself.
 */
package app.hydration3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.mapper2.MappingCollector;

public final class HydrationSaveContinuation extends ContinuationImpl {
    public final MappingCollector delegate;
    /**
     * State of the suspended emit. Its sign bit is set in invokeSuspend before emit is called
     * again.
     */
    public int label;
    public Object result;

    public HydrationSaveContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.delegate = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
