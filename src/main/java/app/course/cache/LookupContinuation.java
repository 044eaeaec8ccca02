/*
 * Holds the state of a suspended CourseModulesCache.subscribe call, keeping the cache and the
 * MutexImpl across suspensions.
 */
package app.course.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.MutexImpl;

public final class LookupContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CourseModulesCache cache;
    public MutexImpl lock;
    public final CourseModulesCache this$0;

    public LookupContinuation(CourseModulesCache lessonCache, Continuation continuation) {
        super(continuation);
        this.this$0 = lessonCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit without touching the low bits, so label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.subscribe(this);
    }
}
