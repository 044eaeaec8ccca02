/*
 * Keeps a paused MappingCollector.emit run's state. When resumed it stores the result, sets the
 * sign bit of state and re-enters emit with itself.
 */
package app.reminders;

import an.Continuation;
import app.mapper2.MappingCollector;
import cn.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MappingCollector source;

    public ReloadContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.source = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
