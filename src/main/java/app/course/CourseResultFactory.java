/*
 * Function reference to the OnNewCourseResult constructor: invoke wraps the CourseResultUi
 * argument in a new event and ignores the second, continuation argument.
 */
package app.course;

import app.course.cache.CourseResultUi;
import app.course.intent.OnNewCourseResult;

import kotlin.jvm.functions.Function2;

public final class CourseResultFactory extends kotlin.jvm.internal.AdaptedFunctionReference implements Function2 {
    /**
     * Shared instance with arity 2; the signature string names the one-argument constructor.
     */
    public static final CourseResultFactory INSTANCE = new CourseResultFactory(2, OnNewCourseResult.class, "<init>(Ltech/torravel/fastingapp/data/manager/course/CourseResultUi;)V");

    public CourseResultFactory(int arity, Class owner, String signature) {
        super(arity, owner, "<init>", signature, 4);
    }

    @Override
    public final Object invoke(Object courseResult, Object continuation) {
        return new OnNewCourseResult((CourseResultUi) courseResult);
    }
}
