/*
 * Turns a CourseResultUi into an OnCoursesLoaded event holding its course list, finishing without
 * ever suspending.
 */
package app.insights4;

import app.course.cache.CourseResultUi;
import app.courses.OnCoursesLoaded;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsSyncAction extends cn.i_2 implements Function2 {
    public Object input;

    public InsightsSyncAction(int i, an.c_2 continuation) {
        super(i, continuation);
    }

    @Override
    public final an.c_2 s(Object obj, an.c_2 continuation) {
        // Each call makes a new instance bound to the given continuation, with the value stored as
        // input, so runs never share state.
        InsightsSyncAction insightsSyncAction = new InsightsSyncAction(2, continuation);
        insightsSyncAction.input = obj;
        return insightsSyncAction;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // A first argument that is not a CourseResultUi throws ClassCastException here.
        return ((InsightsSyncAction) s((CourseResultUi) obj, (an.c_2) obj2)).u(Unit.a);
    }

    @Override
    public final Object u(Object obj) {
        bn.a_2 coroutineSingletons = bn.a_2.COROUTINE_SUSPENDED;
        bd.b_2.B(obj);
        return new OnCoursesLoaded(((CourseResultUi) this.input).courseList);
    }
}
