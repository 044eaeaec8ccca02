/*
 * Holds the paused state of NextLessonUseCase.getNextLessonInfo. On resumption, invokeSuspend
 * stores the delivered result in current, flags labelBits and calls that method again with this
 * object.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CompletionCheckContinuation extends ContinuationImpl {
    public final NextLessonUseCase owner;

    public CompletionCheckContinuation(NextLessonUseCase useCase, Continuation continuation) {
        super(continuation);
        owner = useCase;
    }

    public Object current;
    public NextLessonUseCase state;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.current = result;
        // OR-ing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of labelBits
        // unchanged.
        labelBits |= Integer.MIN_VALUE;
        return owner.getNextLessonInfo(this);
    }
}
