/*
 * Keeps the state of a suspended DashboardViewModel.loadCourseForFlow call; on resumption it
 * stores the result and calls that method again with itself.
 */
package app.dashboard;

import app.state4.ReducerBase;
import continuations.ContinuationImpl;
import coroutines.Continuation;
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel;

public final class DashboardLoadContinuation extends ContinuationImpl {

    /**
     * Slots for loadCourseForFlow to keep its flow and view model across a suspension; this class
     * never writes them.
     */
    public ReducerBase flow;
    public DashboardViewModel dashboard;
    public final DashboardViewModel viewModel;
    public int label;

    public Object result;

    public DashboardLoadContinuation(DashboardViewModel dashboardViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = dashboardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the resumed call that this continuation is being reused
        this.label |= Integer.MIN_VALUE;
        return DashboardViewModel.loadCourseForFlow(this.viewModel, null, this);
    }
}
