/*
 * Holds the state of a suspended CourseCache.getCourseModules call, saving only the delivered
 * value and the label.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final CourseCache this$0;

    public ValueContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Adds the sign bit to label and leaves the low bits unchanged, so 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getCourseModules(null, this);
    }
}
