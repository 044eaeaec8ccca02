/*
 * Carries the resumption state of CourseFetchUseCase.getCourse: invokeSuspend records the
 * delivered result, sets the top bit of labelBits and calls getCourse again.
 */
package app.course.progress;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CourseLoadContinuation extends ContinuationImpl {
    public final CourseFetchUseCase owner;

    public CourseLoadContinuation(CourseFetchUseCase useCase, Continuation continuation) {
        super(continuation);
        owner = useCase;
    }

    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // The course argument is null here, so this call gives the method no input through that
        // parameter.
        return owner.getCourse(null, this);
    }
}
