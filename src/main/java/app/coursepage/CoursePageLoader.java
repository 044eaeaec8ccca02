/*
 * A three-argument coroutine lambda that passes a ReducerBase and an Exception to
 * CoursePageViewModel.handleError and then returns Boolean.TRUE. invoke casts its arguments and
 * calls loadWith. loadWith copies the view model and kind into a fresh instance, stores the state
 * and error on it, and runs invokeSuspend right away without suspending. Both kind branches do the
 * same work.
 */
package app.coursepage;

import app.state4.ReducerBase;
import kotlin.Unit;
import tech.torravel.fastingapp.ui.courses.details.CoursePageViewModel;

public final class CoursePageLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * state and error are set only by loadWith, on the fresh instance. invokeSuspend reads both,
     * so calling it on an instance that loadWith did not prepare passes nulls to handleError.
     */
    public ReducerBase state;
    public Exception error;
    public final int kind;
    public final CoursePageViewModel viewModel;

    public CoursePageLoader(CoursePageViewModel coursePageViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(3, continuation);
        this.kind = i;
        this.viewModel = coursePageViewModel;
    }

    /**
     * Each argument is cast before use. A value of the wrong type throws ClassCastException, while
     * nulls pass through to loadWith.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return loadWith((ReducerBase) obj, (Exception) obj2, (kotlin.coroutines.Continuation) obj3);
            default:
                return loadWith((ReducerBase) obj, (Exception) obj2, (kotlin.coroutines.Continuation) obj3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                // A failed result is rethrown here, before handleError can run.
                kotlin.ResultKt.throwOnFailure(obj);
                CoursePageViewModel.handleError(this.viewModel, this.state, this.error);
                return Boolean.TRUE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                CoursePageViewModel.handleError(this.viewModel, this.state, this.error);
                return Boolean.TRUE;
        }
    }

    /**
     * The default branch normalises any non-zero kind to 1 in the copy. For example, kind 3
     * produces a copy with kind 1, and that copy takes the same path.
     */
    public final Object loadWith(ReducerBase reducerBase, Exception exc, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                CoursePageLoader coursePageLoader = new CoursePageLoader(this.viewModel, continuation, 0);
                coursePageLoader.state = reducerBase;
                coursePageLoader.error = exc;
                return coursePageLoader.invokeSuspend(Unit.INSTANCE);
            default:
                CoursePageLoader coursePageLoader2 = new CoursePageLoader(this.viewModel, continuation, 1);
                coursePageLoader2.state = reducerBase;
                coursePageLoader2.error = exc;
                return coursePageLoader2.invokeSuspend(Unit.INSTANCE);
        }
    }
}
