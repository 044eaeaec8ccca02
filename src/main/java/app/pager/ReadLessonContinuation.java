/*
 * Continuation state for ReadLessonViewModel.emitCompletionResult, holding the result, the resume
 * label and spilled values between suspensions. When resumed, it sets the label's sign bit and
 * re-enters emitCompletionResult with itself.
 */
package app.pager;

import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel;

public final class ReadLessonContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final ReadLessonViewModel viewModel;
    public int label;
    public u60.f_2 spilledValue;
    public ReadLessonViewModel spilledViewModel;

    public ReadLessonContinuation(ReadLessonViewModel readLessonViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = readLessonViewModel;
    }

    // Stores the delivered result and resumes the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ReadLessonViewModel.emitCompletionResult(this.viewModel, null, null, this);
    }
}
