/*
 * Holds the state of a suspended CourseCache.loadCourses call, keeping two int values, offset and
 * limit, and the cache across suspensions.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public int limit;
    public Object result;
    public int label;
    public CourseCache cache;
    public int offset;
    public final CourseCache this$0;

    public IndexContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null and two zeros, so the saved offset and limit carry the actual values.
        return this.this$0.loadCourses(null, 0, 0, this);
    }
}
