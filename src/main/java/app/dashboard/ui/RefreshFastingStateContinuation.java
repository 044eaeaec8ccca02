/*
 * Resumes the static FastingTimerViewModel.refreshFastingState with the captured view model and
 * this continuation. Before that call it stores the delivered value in result and sets the sign
 * bit of labelBits.
 */
package app.dashboard.ui;

import an.Continuation;
import cn.ContinuationImpl;

import fasting.FastingState2;

import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel;

// Continuation of FastingTimerViewModel.refreshFastingState; stores the result and resumes it.
public final class RefreshFastingStateContinuation extends ContinuationImpl {

    public FastingState2 fastingType;
    public Object result;
    public final FastingTimerViewModel model;
    public int labelBits;
    public FastingTimerViewModel viewModel;

    public RefreshFastingStateContinuation(FastingTimerViewModel fastingTimerViewModel, Continuation continuation) {
        super(continuation);
        this.model = fastingTimerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // Unlike formatNextTime, refreshFastingState takes the view model as an argument rather
        // than being called on it, and takes no other value.
        return FastingTimerViewModel.refreshFastingState(this.model, this);
    }
}
