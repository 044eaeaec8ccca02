/*
 * Holds the state of a suspended CourseCache.subscribeCourse call, keeping the name string, the
 * cache and the MutexImpl across suspensions.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class NameContinuation extends ContinuationImpl {
    public MutexImpl lock;
    public Object result;
    public int label;
    public CourseCache cache;
    public String name;
    public final CourseCache this$0;

    public NameContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label; the low 31 bits, the state number, stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.subscribeCourse(null, this);
    }
}
