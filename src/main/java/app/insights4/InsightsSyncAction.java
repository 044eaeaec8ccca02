package app.insights4;

import app.course.cache.CourseResultUi;
import app.courses.OnCoursesLoaded;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsSyncAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;

    public InsightsSyncAction(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    /**
     * Each call builds a fresh instance holding its own input, so repeated invocations share no
     * state.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        InsightsSyncAction insightsSyncAction = new InsightsSyncAction(2, continuation);
        insightsSyncAction.input = obj;
        return insightsSyncAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CourseResultUi throws ClassCastException here.
        return ((InsightsSyncAction) create((CourseResultUi) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only courseList is passed on, wrapped in OnCoursesLoaded.
        return new OnCoursesLoaded(((CourseResultUi) this.input).courseList);
    }
}
