/*
 * Holds the state of a suspended CourseCache.loadCourse call, including an Iterator, its current
 * element and a course model, so a loop over items can pause and continue.
 */
package app.course.cache;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tech.torravel.fastingapp.data.network.model.insights.CourseApiModel;

public final class CourseContinuation extends ContinuationImpl {
    public Object element;
    public Iterator iterator;
    public CourseApiModel course;
    public Object result;
    public int label;
    public Object target;
    public Object source;
    public final CourseCache this$0;

    public CourseContinuation(CourseCache courseCache, Continuation continuation) {
        super(continuation);
        this.this$0 = courseCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null, so loadCourse can get saved inputs only from this object.
        return this.this$0.loadCourse(null, this);
    }
}
