/*
 * Carries a suspended StartViewModel.processReducer call: u records the resume value and calls
 * processReducer with the stored view model, a null middle argument and this object.
 */
package app.start;

import app.state4.ReducerBase;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartReducerContinuation extends cn.c_2 {
    public Object result;
    public int label;
    /**
     * u does not write savedViewModel or savedReducer; it changes only result and label.
     */
    public StartViewModel savedViewModel;
    public ReducerBase savedReducer;
    public final StartViewModel viewModel;

    public StartReducerContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return StartViewModel.processReducer(this.viewModel, null, this);
    }
}
