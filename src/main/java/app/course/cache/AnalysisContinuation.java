/*
 * Holds the state of a suspended CourseModulesCache.getCourse call, so the lesson id, course id,
 * held Mutex and source survive each suspension until invokeSuspend re-enters the method.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class AnalysisContinuation extends ContinuationImpl {
    public String lessonId;
    public Mutex lock;
    public Object result;
    public int label;
    public Object source;
    public String courseId;
    public final CourseModulesCache this$0;

    public AnalysisContinuation(CourseModulesCache lessonCache, Continuation continuation) {
        super(continuation);
        this.this$0 = lessonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low 31 bits unchanged, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCourse(null, null, this);
    }
}
