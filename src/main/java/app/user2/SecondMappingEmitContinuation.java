/*
 * Keeps a suspended MappingCollector.emit call resumable, with its owner, resume result and label.
 */
package app.user2;

import app.mapper2.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondMappingEmitContinuation extends ContinuationImpl {
    public final MappingCollector owner;
    public Object result;
    public int label;

    public SecondMappingEmitContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, so emit carries on with this frame and does not
        // start a new emission.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
