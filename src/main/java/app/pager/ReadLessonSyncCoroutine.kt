/*
 * When invoked from a coroutine, marks the view model's current lesson as completed by passing its
 * course id and lesson id to completeLessonInteractor.
 */
package app.pager

import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

class ReadLessonSyncCoroutine(val viewModel: ReadLessonViewModel) {

    suspend operator fun invoke() {
        val completeLessonInteractor = viewModel.completeLessonInteractor
        val courseId = viewModel.getCourseId()
        val lessonId = viewModel.getLesson().id
        completeLessonInteractor.completeLesson(courseId, lessonId)
    }
}
