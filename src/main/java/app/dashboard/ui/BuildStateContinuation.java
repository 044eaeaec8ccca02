/*
 * Holds the state that FastingTimerViewModel.buildState needs between suspension points. When
 * resumed, it stores the incoming value in result and calls buildState again, with itself as the
 * continuation.
 */
package app.dashboard.ui;

import an.Continuation;
import cn.ContinuationImpl;

import app.bodystatus3.BodyStatus;
import app.core2.LiteralText;
import app.core2.ResourceText;
import app.fasting.Bound;

import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel;

// Continuation of FastingTimerViewModel.buildState; holds its saved locals and resumes it.
public final class BuildStateContinuation extends ContinuationImpl {

    public LiteralText collectorFlow;
    public int counter;
    public int endIndex;
    public float progress;
    public BodyStatus state;

    public Object result;
    public LiteralText sourceFlow;
    public ResourceText flowJob;
    public int labelBits;
    public int startIndex;
    public int step;
    public Bound timerState;
    public FastingTimerViewModel viewModel;
    public Object spilledFirst;
    public Object spilledSecond;
    public final FastingTimerViewModel model;

    public BuildStateContinuation(FastingTimerViewModel fastingTimerViewModel, Continuation continuation) {
        super(continuation);
        this.model = fastingTimerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31. The lower bits of labelBits keep whatever
        // value they already held.
        this.labelBits |= Integer.MIN_VALUE;
        // The static buildState gets the captured model, a null second argument and this object as
        // its continuation.
        return FastingTimerViewModel.buildState(this.model, null, this);
    }
}
