/*
 * Continuation for a suspended HydrationLogCollector.emit call. It stores the label and the
 * resumed value, and on resumption it calls emit again with a null value and itself.
 */
package app.hydration3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.fasting.events2.HydrationScreenConfig;

public final class HydrationStateContinuation extends ContinuationImpl {
    /**
     * collector and screenConfig are neither set nor read in this class; only
     * HydrationLogCollector.emit can use them.
     */
    public HydrationLogCollector collector;
    public HydrationScreenConfig screenConfig;
    /**
     * State of the suspended emit, with its sign bit set on resumption.
     */
    public int label;
    public final HydrationLogCollector owner;
    public Object result;

    public HydrationStateContinuation(HydrationLogCollector hydrationLogCollector, Continuation continuation) {
        super(continuation);
        this.owner = hydrationLogCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
