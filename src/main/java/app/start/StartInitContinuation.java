/*
 * Carries a suspended StartViewModel.initialize call: u records the resume value and calls
 * initialize again with the stored view model and this object.
 */
package app.start;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartInitContinuation extends cn.c_2 {
    public int label;
    public StartViewModel savedViewModel;
    public Object result;
    public final StartViewModel viewModel;

    public StartInitContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        // Setting the bit is idempotent: label 1 becomes -2147483647, and a second resumption
        // leaves it unchanged.
        return StartViewModel.initialize(this.viewModel, this);
    }
}
