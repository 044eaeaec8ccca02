/*
 * Holds the state of a suspended CourseModulesCache.getNextLesson call, keeping the module, lesson
 * and course ids, the cache and the MutexImpl while the call is suspended.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class MergeContinuation extends ContinuationImpl {
    public String moduleId;
    public String lessonId;
    public MutexImpl lock;
    public Object result;
    public int label;
    public CourseModulesCache cache;
    public String courseId;
    public final CourseModulesCache this$0;

    public MergeContinuation(CourseModulesCache lessonCache, Continuation continuation) {
        super(continuation);
        this.this$0 = lessonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null, so only the fields here carry saved state into the
        // re-entered call.
        return this.this$0.getNextLesson(null, null, null, this);
    }
}
