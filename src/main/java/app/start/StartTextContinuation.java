/*
 * Carries a suspended StartViewModel.processText call: u records the resume value and re-enters
 * processText with a null first argument and this object.
 */
package app.start;

import tech.torravel.fastingapp.ui.start.StartViewModel;

public final class StartTextContinuation extends cn.c_2 {
    public Object result;
    public int label;
    public StartViewModel savedViewModel;
    /**
     * u does not write savedText or savedViewModel; it changes only result and label.
     */
    public String savedText;
    public final StartViewModel viewModel;

    public StartTextContinuation(StartViewModel startViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processText(null, this);
    }
}
