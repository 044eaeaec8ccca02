/*
 * Carries the resumption state of CourseInfoUseCase.getCourseTitleAndImage: the result arrives
 * through invokeSuspend, labelBits is flagged and the method runs again with this object.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseListContinuation extends ContinuationImpl {
    public final CourseInfoUseCase owner;

    public CourseListContinuation(CourseInfoUseCase useCase, Continuation continuation) {
        super(continuation);
        owner = useCase;
    }

    public Object result;
    public int labelBits;

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // The first argument is null, so on this path nothing is passed to the method through it.
        return owner.getCourseTitleAndImage(null, this);
    }
}
