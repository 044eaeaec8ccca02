/*
 * Runs one lesson-completion step on a ReadLessonViewModel, chosen by caseIndex, and reports
 * through the given BatchingReducer. Case 0 syncs on the IO dispatcher, then emits a
 * completed-lesson event. Case 1 fetches every page and dispatches them as content. Case 2 and the
 * fallback log a course event, emit course completion and scroll to the first or last target. Case
 * 3 looks up the next lesson and scrolls to it.
 */
package app.pager

import app.course.cache.CourseModulesCache
import app.course.progress.CompletionEvent
import app.lesson.OpenNextLesson
import app.lesson.ScrollTarget
import app.popup.SwitchLambda
import app.state4.BatchingReducer
import app.story.HtmlContent
import app.story.LoadingContent
import app.util.sparse.ViewStringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import tech.torravel.fastingapp.ui.courses.read_lesson.ReadLessonViewModel

class CompleteLessonAction(
    private val viewModel: ReadLessonViewModel,
    private val caseIndex: Int,
) {
    suspend fun startCoroutine(reducer: BatchingReducer) {
        when (caseIndex) {
            0 -> {
                // withContext suspends until the sync returns, so the completion event is emitted
                // only after the sync finishes.
                withContext(Dispatchers.IO) {
                    ReadLessonSyncCoroutine(viewModel).invoke()
                }
                viewModel.emitCompletionResult(reducer, CompletionEvent.COMPLETED_LESSON)
            }
            1 -> {
                // Loads all pages of the lesson concurrently.
                val lessonPages = viewModel.getLesson().pages
                val deferreds = lessonPages.map { id ->
                    viewModel.scope.async {
                        LessonFetchCoroutine(viewModel, id).invoke()
                    }
                }

                val responses = deferreds.awaitAll()


                // Each response must be a String or the cast throws. For example, three pages give
                // three HtmlContent items.
                val results = responses.map { HtmlContent(it as String) }.toMutableList()


                // LoadingContent goes after the pages, so three pages give four items in the
                // dispatched list.
                results.add(LoadingContent)

                reducer.dispatch(
                    SwitchLambda(
                        viewModel,
                        27,
                        results
                    )
                )
            }
            2 -> {
                val courseId = viewModel.getCourseId()

                viewModel.trackEvent(
                    "course__finish_course__click",
                    ViewStringUtils.singletonPairMap("id", courseId)
                )

                viewModel.emitCompletionResult(reducer, CompletionEvent.COMPLETED_COURSE)

                viewModel.scrollTo(reducer, ScrollTarget.FIRST, true)
            }
            3 -> {
                val courseId = viewModel.getCourseId()
                // The cast throws unless moduleId currently holds a String.
                val moduleId = viewModel.moduleId.value as String
                val lessonId = viewModel.getLesson().id

                // The interactor's manager must be a CourseModulesCache, or the cast throws.
                val (lesson, nextModuleId) = (viewModel.getNextLessonAndModuleIdByIdInteractor
                    .manager as CourseModulesCache)
                    .getNextLesson(courseId, moduleId, lessonId)

                // The target carries the module id returned with the next lesson, not the current
                // moduleId.
                viewModel.scrollTo(
                    reducer,
                    OpenNextLesson(
                        lesson,
                        viewModel.getCourseId(),
                        nextModuleId
                    ),
                    true
                )
            }
            else -> {
                val courseId = viewModel.getCourseId()

                viewModel.trackEvent(
                    "course__see_all_courses__click",
                    ViewStringUtils.singletonPairMap("id", courseId)
                )

                viewModel.emitCompletionResult(reducer, CompletionEvent.COMPLETED_COURSE)
                // Unlike case 2, which logs finish_course and scrolls to FIRST, this branch logs
                // see_all_courses and scrolls to LAST.
                viewModel.scrollTo(reducer, ScrollTarget.LAST, true)
            }
        }
    }
}
