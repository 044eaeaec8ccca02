package app.start;

import tech.torravel.fastingapp.ui.start.StartViewModel;

/**
 * Resume state for processText. It has fields for the view model and a string, kept across a
 * suspension.
 */
public final class StartTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public StartViewModel savedViewModel;
    public String savedText;
    public final StartViewModel viewModel;

    public StartTextContinuation(StartViewModel startViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = startViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed call that it continues a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.processText(null, this);
    }
}
