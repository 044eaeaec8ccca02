/*
 * Holds the state of a suspended CourseCache.incrementProgress call, keeping an Iterator, its
 * current element, a Serializable key and the cache so a loop can pause partway through.
 */
package app.course.cache;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Object element;
    public Iterator iterator;
    public Object result;
    public int label;
    public CourseCache cache;
    public Serializable key;
    public final CourseCache this$0;

    public IteratorContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null, so the key can come only from the saved fields.
        return this.this$0.incrementProgress(null, this);
    }
}
