/*
 * Carries a suspended StartViewModel.processDeeplink call: u records the value it is resumed with
 * and calls processDeeplink on the stored view model with two null arguments and this object.
 */
package app.start;

import app.deeplink.DeeplinkAction;

import app.state4.ReducerBase;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartDeeplinkContinuation extends cn.c_2 {
    /**
     * u writes none of the saved fields; only result and label change on each resumption.
     */
    public StartViewModel nestedViewModel;
    public ReducerBase savedReducer;
    public Object result;
    public int label;
    public StartViewModel savedViewModel;
    public DeeplinkAction savedAction;
    public final StartViewModel viewModel;

    public StartDeeplinkContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processDeeplink(null, null, this);
    }
}
