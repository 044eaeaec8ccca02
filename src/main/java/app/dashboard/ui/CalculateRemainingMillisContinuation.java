/*
 * Resumes FastingTimerViewModel.calculateRemainingMillis after a suspension. invokeSuspend records
 * the delivered value in result, sets the sign bit of labelBits, and re-enters the method on the
 * captured view model with itself as the continuation.
 */
package app.dashboard.ui;

import an.Continuation;
import cn.ContinuationImpl;

import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel;

// Continuation of FastingTimerViewModel.calculateRemainingMillis; stores the result and resumes it.
public final class CalculateRemainingMillisContinuation extends ContinuationImpl {

    public Object result;
    public final FastingTimerViewModel viewModel;
    public int labelBits;

    public CalculateRemainingMillisContinuation(FastingTimerViewModel fastingTimerViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = fastingTimerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets bit 31 and leaves every other bit as it was.
        this.labelBits |= Integer.MIN_VALUE;
        return this.viewModel.calculateRemainingMillis(null, this);
    }
}
