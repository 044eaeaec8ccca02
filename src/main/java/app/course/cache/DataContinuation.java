/*
 * Holds the state of a suspended CourseCache.getCourse call, keeping the lock object, the key and
 * the cache across each suspension.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lq.d_2;

public final class DataContinuation extends ContinuationImpl {
    public d_2 lock;
    public Object result;
    public int label;
    public CourseCache cache;
    public Object key;
    public final CourseCache this$0;

    public DataContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the low 31 bits of label, the state number, and sets the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCourse(null, this);
    }
}
