/*
 * Holds the state of a suspended CourseCache.createCoursesFlow call, keeping the cache and a lock
 * object across suspensions.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lq.d_2;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CourseCache cache;
    public d_2 lock;
    public final CourseCache this$0;

    public FlowContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // createCoursesFlow takes only this continuation, so the fields above carry all saved
        // state.
        return this.this$0.createCoursesFlow(this);
    }
}
