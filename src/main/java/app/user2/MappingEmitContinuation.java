/*
 * Keeps a suspended MappingCollector.emit call resumable by holding the collector, the resume
 * result, and the state label.
 */
package app.user2;

import app.mapper2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappingEmitContinuation extends ContinuationImpl {
    public final MappingCollector owner;
    public Object result;
    public int label;

    public MappingEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit of label tells emit that this frame is being resumed, so it reuses this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
