/*
 * Holds the state of a suspended CourseModulesCache.completeLesson call, keeping the lesson and
 * course ids, an ObjectRef box for a mutable captured variable, an Iterator and the cache.
 */
package app.course.cache;

import java.util.Iterator;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringContinuation extends ContinuationImpl {
    public String lessonId;
    public ObjectRef holder;
    public Iterator iterator;
    public Object result;
    public int label;
    public CourseModulesCache cache;
    public String courseId;
    public final CourseModulesCache this$0;

    public StringContinuation(CourseModulesCache lessonCache, Continuation continuation) {
        super(continuation);
        this.this$0 = lessonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes two nulls and this object, so the saved ids stay in the fields above.
        return this.this$0.completeLesson(null, null, this);
    }
}
