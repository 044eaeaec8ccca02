/*
 * Keeps a suspended AnimationFlow.emit call resumable: the frame holds the owner, the result it is
 * resumed with, and a state label.
 */
package app.paging;

import animation.AnimationFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final AnimationFlow owner;
    public Object result;
    public int label;

    public CollectorContinuation(AnimationFlow animationFlow, Continuation continuation) {
        super(continuation);
        this.owner = animationFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine resume marker, which lets emit
        // tell a resumed frame apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
