/*
 * Resumes FastingTimerViewModel.formatNextTime. invokeSuspend saves the delivered value in result,
 * sets the sign bit of labelBits, and calls formatNextTime on the view model held in model,
 * passing itself as the continuation.
 */
package app.dashboard.ui;

import an.Continuation;
import cn.ContinuationImpl;

import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel;

// Continuation of FastingTimerViewModel.formatNextTime; stores the result and resumes it.
public final class FormatNextTimeContinuation extends ContinuationImpl {

    public Object result;
    public final FastingTimerViewModel model;
    public int labelBits;
    public FastingTimerViewModel viewModel;

    public FormatNextTimeContinuation(FastingTimerViewModel fastingTimerViewModel, Continuation continuation) {
        super(continuation);
        this.model = fastingTimerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only bit 31 changes here; the lower bits of labelBits are preserved.
        this.labelBits |= Integer.MIN_VALUE;
        return this.model.formatNextTime(null, this);
    }
}
