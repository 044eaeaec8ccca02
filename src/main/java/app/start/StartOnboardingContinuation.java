/*
 * Carries a suspended StartViewModel.processOnboarding call: u records the value it is resumed
 * with and re-enters processOnboarding with a null first argument and this object.
 */
package app.start;

import app.meal3.OnboardingFlow;

import app.state4.ReducerBase;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartOnboardingContinuation extends cn.c_2 {
    /**
     * u leaves savedFlow, savedViewModel and savedReducer untouched; only result and label change
     * here.
     */
    public OnboardingFlow savedFlow;
    public Object result;
    public int label;
    public StartViewModel savedViewModel;
    public ReducerBase savedReducer;
    public final StartViewModel viewModel;

    public StartOnboardingContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processOnboarding(null, this);
    }
}
