/*
 * Carries the paused state of CurrentCourseInfoUseCase.getCurrentCourseInfo. Each invokeSuspend
 * stores the result and flags labelBits before it calls that method again with this object.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressSaveContinuation extends ContinuationImpl {
    public final CurrentCourseInfoUseCase owner;

    public ProgressSaveContinuation(CurrentCourseInfoUseCase useCase, Continuation continuation) {
        super(continuation);
        owner = useCase;
    }

    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower bits of labelBits are kept.
        labelBits |= Integer.MIN_VALUE;
        return owner.getCurrentCourseInfo(this);
    }
}
