package readlesson

import app.lesson.ScrollTargetBase
import app.lesson.ContentScrollEvent
import app.model.Lesson

// The lesson reader's events and effects as ReadLessonViewModel names them (the tree's app.lesson events and effects
// carry unnamed constants only): written from its calls, on the tree's bases.

sealed class ReadLessonEvent : ContentScrollEvent() {
    object ShowConfirmationPopup : ReadLessonEvent()
    object HideConfirmationPopup : ReadLessonEvent()
    data class PageChanged(val nextPage: Int) : ReadLessonEvent()
    object CloseClicked : ReadLessonEvent()
    object DislikeClicked : ReadLessonEvent()
    object LikeClicked : ReadLessonEvent()
    object NextLessonClicked : ReadLessonEvent()
    data class ConfirmationPopupClicked(val buttonName: String) : ReadLessonEvent()
    object ScreenOpened : ReadLessonEvent()
    object BackPressed : ReadLessonEvent()
    object NextModuleClicked : ReadLessonEvent()
    object LockedLessonDismissed : ReadLessonEvent()
}

sealed class ReadLessonEffect : ScrollTargetBase() {
    object Close : ReadLessonEffect()
    object FinishCourse : ReadLessonEffect()
    object ShowCloseWarning : ReadLessonEffect()
    data class OpenLesson(val lesson: Lesson, val moduleId: String, val courseId: String) : ReadLessonEffect()
    data class ShowToast(val textResId: Int, val moduleName: String?) : ReadLessonEffect()
}
