/*
 * Continuation for a suspended HydrationItemsRunner.run call. It stores the label and the resumed
 * value, and on resumption it calls run again with a null first argument and itself.
 */
package app.hydration3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HydrationItemsContinuation extends ContinuationImpl {
    public final HydrationItemsRunner owner;
    /**
     * State of the suspended call. invokeSuspend sets its sign bit before calling run again.
     */
    public int label;
    public Object result;

    public HydrationItemsContinuation(HydrationItemsRunner hydrationItemsRunner, Continuation continuation) {
        super(continuation);
        this.owner = hydrationItemsRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
