/*
 * Suspension state for MappingCollector.emit. Resuming records the result, marks label with the
 * sign bit and re-enters emit through this object.
 */
package fasting.plans.support;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.mapper2.MappingCollector;

public final class PlansLoadContinuation extends ContinuationImpl {
    public Object result;
    /**
     * Only the sign bit is changed here, and the remaining bits are left for emit.
     */
    public int label;
    public final MappingCollector owner;

    public PlansLoadContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // The value argument is null, so emit has to rely on result and label stored in this
        // object.
        return owner.emit(null, this);
    }
}
