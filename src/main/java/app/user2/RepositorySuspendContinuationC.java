/*
 * Suspension frame for MappingCollector.emit that saves nothing but the resume value. Resuming
 * sets the sign bit of stateBits and re-enters emit with a null item and this frame.
 */
package app.user2;

import app.mapper2.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySuspendContinuationC extends ContinuationImpl {

    public Object value;

    public int stateBits;

    public final MappingCollector repository;

    public RepositorySuspendContinuationC(MappingCollector repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.stateBits |= Integer.MIN_VALUE;
        Object result = repository.emit(null, this);
        return result;
    }
}
