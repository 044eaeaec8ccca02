/*
 * Holder passed to FlowDispatcher.emit: u stores its argument in value, sets the sign bit of flags
 * and calls emit with a null first argument and itself.
 */
package app.sync3;

import app.flow3.FlowDispatcher;

public final class RefreshContinuation extends cn.c_2 {

    public Object value;
    public int flags;
    public final FlowDispatcher source;

    public RefreshContinuation(FlowDispatcher flowDispatcher, an.c_2 continuation) {
        super(continuation);
        this.source = flowDispatcher;
    }

    @Override
    public final Object u(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
