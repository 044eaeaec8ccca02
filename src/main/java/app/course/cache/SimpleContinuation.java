/*
 * Holds the state of a suspended CourseModulesCache.fetchModules call, saving only the delivered
 * value and the label.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SimpleContinuation extends ContinuationImpl {
    public int label;
    public Object value;
    public final CourseModulesCache this$0;

    public SimpleContinuation(CourseModulesCache lessonCache, Continuation continuation) {
        super(continuation);
        this.this$0 = lessonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Keeps the low bits of label and adds the sign bit, so 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchModules(null, this);
    }
}
