/*
 * Keeps the suspended state of InsightsViewModel.handleError; on resume it stores the result and
 * calls handleError again with the view model, null and this object.
 */
package app.insights4;

import tech.torravel.fastingapp.ui.insights.InsightsViewModel;

public final class InsightsLoadSuspendState extends cn.c_2 {
    public Object result;
    public final InsightsViewModel viewModel;
    public int flags;

    public InsightsLoadSuspendState(InsightsViewModel insightsViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = insightsViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // flags serves as the label here; its sign bit marks the call as a resume.
        this.flags |= Integer.MIN_VALUE;
        return InsightsViewModel.handleError(this.viewModel, null, this);
    }
}
