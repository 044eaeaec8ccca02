/*
 * Keeps the paused state of LessonCompletionUseCase.completeLesson. Besides result and labelBits
 * it carries public slots for two strings and a LessonCompletionUseCase, and invokeSuspend calls
 * completeLesson again.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LessonSyncContinuation extends ContinuationImpl {
    public final LessonCompletionUseCase owner;

    public LessonSyncContinuation(LessonCompletionUseCase useCase, Continuation c) {
        super(c);
        owner = useCase;
    }

    public String key;
    public String lessonKey;
    public LessonCompletionUseCase flow;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // Both leading arguments are null, so this path passes no data through them.
        return owner.completeLesson(null, null, this);
    }
}
