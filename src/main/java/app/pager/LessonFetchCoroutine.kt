/*
 * Fetches one page's content through the repository's completeLesson, using the course id, the
 * current lesson's id and the id passed here as lessonId. CompleteLessonAction casts the result to
 * String.
 */
package app.pager

import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

class LessonFetchCoroutine(
    private val viewModel: ReadLessonViewModel,
    private val lessonId: String,
) {
    suspend fun invoke(): Any {
        return viewModel.getWebContentForLessonPageInteractor
            .repository
            .completeLesson(
                viewModel.getCourseId(),
                viewModel.getLesson()
                    .id,
                lessonId
            )
    }
}
