/*
 * Keeps the suspended state of MappingCollector.b, so resuming stores the result and calls b again
 * with this object.
 */
package app.fasting.complete;

import app.mapper2.MappingCollector;

public final class FastingCompleteSuspendState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final MappingCollector block;
    public int label;

    public FastingCompleteSuspendState(MappingCollector mappingCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.block = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that tells b it is
        // resuming, not starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.block.b(null, this);
    }
}
