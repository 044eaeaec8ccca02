package app.pager;

import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel;

public final class ReadLessonContinuation extends cn.c_2 {
    public Object result;
    public final ReadLessonViewModel viewModel;
    public int label;
    public u60.f_2 spilledValue;
    public ReadLessonViewModel spilledViewModel;

    public ReadLessonContinuation(ReadLessonViewModel readLessonViewModel, an.c_2 continuation) {
        super(continuation);
        this.viewModel = readLessonViewModel;
    }

    // Stores the delivered result and resumes the suspended call.
    @Override
    public final Object u(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits before re-entering with this continuation.
        // For example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return ReadLessonViewModel.emitCompletionResult(this.viewModel, null, null, this);
    }
}
