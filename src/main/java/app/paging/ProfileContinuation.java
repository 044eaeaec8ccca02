/*
 * Keeps a suspended AnimationFlow.emit call resumable; the frame stores the owner, resume result
 * and label.
 */
package app.paging;

import animation.AnimationFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public final AnimationFlow owner;
    public int label;
    public Object result;

    public ProfileContinuation(AnimationFlow animationFlow, Continuation continuation) {
        super(continuation);
        this.owner = animationFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume, and emit is then re-entered with this frame so it
        // carries on from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
