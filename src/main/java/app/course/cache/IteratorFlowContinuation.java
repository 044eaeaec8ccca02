/*
 * Holds the state of a suspended CourseCache.prependCourse call, keeping the cache and an Iterator
 * so iteration can continue after each suspension.
 */
package app.course.cache;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CourseCache cache;
    public Iterator iterator;
    public final CourseCache this$0;

    public IteratorFlowContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null; this continuation supplies the saved state.
        return this.this$0.prependCourse(null, null, this);
    }
}
