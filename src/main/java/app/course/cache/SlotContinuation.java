/*
 * Holds the state of a suspended CourseCache.fetchPage call, keeping offset and limit, a current
 * element, and target and source objects between suspensions.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SlotContinuation extends ContinuationImpl {
    public Object element;
    public int offset;
    public int limit;
    public Object result;
    public int label;
    public Object target;
    public Object source;
    public final CourseCache this$0;

    public SlotContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null and two zeros, so the offset and limit saved above are the values that
        // survive.
        return this.this$0.fetchPage(null, 0, 0, this);
    }
}
