/*
 * Drives a lesson reader screen whose lesson, course id and module id come from the saved
 * navigation state. Every user action arrives as a ReadLessonEvent in handleEvent, which updates
 * ReadLessonState, logs analytics and sends one-shot ReadLessonEffect values to the UI.
 * Construction dispatches ScreenOpened, which fills the state from the lesson and then launches
 * two coroutines: one swaps in web page content and one caches the course. Reaching the final page
 * marks the lesson complete once: it bumps the cached course's completed count before logging
 * progress, then persists completion and may show a toast.
 */
package tech.torravel.fastingapp.ui.courses.read_lesson

import analytics.AnalyticsTracker
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.model.Course
import app.model.Lesson
import dagger.hilt.android.lifecycle.HiltViewModel
import app.fasting.model.YesNoAnswer as LessonHelpfulness
import interactor.CompleteLessonInteractor
import interactor.GetCourseFlowInteractor
import interactor.GetNextLessonAndModuleIdByIdInteractor
import interactor.GetWebContentForLessonPageInteractor
import interactor.NeedToShowToastInteractor
import interactor.ToastType
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import app.state4.ReducerBase
import androidx.compose.ui.graphics.Color as ComposeColor
import readlesson.ReadLessonEffect
import readlesson.ReadLessonEvent
import app.lesson.ReadLessonState

@HiltViewModel
class ReadLessonViewModel @Inject constructor(
    private val getNextLessonAndModuleIdByIdInteractor: GetNextLessonAndModuleIdByIdInteractor,
    private val getWebContentForLessonPageInteractor: GetWebContentForLessonPageInteractor,
    private val completeLessonInteractor: CompleteLessonInteractor,
    private val needToShowToastInteractor: NeedToShowToastInteractor,
    private val getCourseFlowInteractor: GetCourseFlowInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    stateHandle: SavedStateHandle,
) : BaseNetworkViewModel<ReadLessonState, ReadLessonEvent, ReadLessonEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = ReadLessonState(
        contentList = emptyList(),
        backgroundColor = ComposeColor.White,
        backgroundColorInt = Color.WHITE,
        pagePosition = 0,
        pagesCount = 0,
        helpfulState = LessonHelpfulness.NOT_CHOSEN,
        isLastLesson = false
    ),
) {

    /**
     * Lazy, so each argument is read only on first use; each must be present in the saved state,
     * because !! throws on first access otherwise.
     */
    private val lessonState = lazy { stateHandle.get<Lesson>(StartArgs.START_LESSON_NAV_ARG)!! }
    private val courseId = lazy { stateHandle.get<String>(StartArgs.COURSE_ID)!! }
    private val moduleId = lazy { stateHandle.get<String>(StartArgs.MODULE_ID)!! }

    override fun ReducerBase<ReadLessonState, ReadLessonEvent>.handleEvent() {
        val action = this
        when (val event = action.event) {
            // The close warning is sent as an effect and is not kept in state, so hiding it
            // changes nothing here.
            ReadLessonEvent.ShowConfirmationPopup ->
                emit(action, ReadLessonEffect.ShowCloseWarning, true)

            // Nothing to do here, because the popup's button choice is logged by
            // ConfirmationPopupClicked.
            ReadLessonEvent.HideConfirmationPopup ->
                Unit

            is ReadLessonEvent.PageChanged -> {
                // The lesson counts as read once the last page is reached; report it only once
                if (getLesson().pages.size == event.nextPage && !completionSent) {
                    // Set first so that a later PageChanged landing on the last page again neither
                    // logs nor completes twice; it already starts true when the lesson has a
                    // completedAt.
                    completionSent = true
                    // Updates only the local copy, so the progress logged below already counts
                    // this lesson; if the course has not loaded yet it stays null and progress is
                    // logged as null.
                    course = course?.let { it.copy(lessonsCompletedCount = it.lessonsCompletedCount + 1) }

                    logEvent(
                        "lesson__learning__completed",
                        mapOf(
                            "course_id" to getCourseId(),
                            "lesson_id" to getLesson().id,
                            "type" to "text"
                        )
                    )

                    logEvent(
                        "course__progress__update",
                        mapOf(
                            "course_id" to getCourseId(),
                            "progress" to course?.progressPercent
                        )
                    )

                    // Completion is persisted first, and the toast check runs only after that call
                    // returns in the same coroutine.
                    action.launch {
                        completeLessonInteractor(courseId = getCourseId(), lessonId = getLesson().id)
                        showCompletionToastIfNeeded(this, ToastType.LESSON)
                    }
                }
                // Runs on every page change, whether or not completion fired. Example: with 5
                // pages, only nextPage 5 takes the completion branch, and pagePosition becomes 5.
                action.update { it.copy(pagePosition = event.nextPage) }
            }

            ReadLessonEvent.CloseClicked -> {
                logEvent(
                    "lesson__close__click",
                    mapOf(
                        "course_id" to getCourseId(),
                        "lesson_id" to getLesson().id,
                        "type" to "text"
                    )
                )
                emit(action, ReadLessonEffect.Close, true)
            }

            ReadLessonEvent.DislikeClicked -> trackLessonRating(action, LessonHelpfulness.NO)
            ReadLessonEvent.LikeClicked -> trackLessonRating(action, LessonHelpfulness.YES)

            ReadLessonEvent.NextLessonClicked -> {
                logEvent(
                    "lesson__next__click",
                    mapOf(
                        "course_id" to getCourseId(),
                        "lesson_id" to getLesson().id,
                        "type" to "text"
                    )
                )

                action.launch {
                    val nextLessonAndModuleId = getNextLessonAndModuleIdByIdInteractor(
                        lessonId = getLesson().id,
                        moduleId = moduleId.value,
                        courseId = getCourseId()
                    )
                    // A null result means there is no following lesson, so the reader just closes.
                    if (nextLessonAndModuleId != null) {
                        // The next lesson may belong to another module, so its own module id goes
                        // into OpenLesson along with the same course id.
                        val (nextLesson, nextModuleId) = nextLessonAndModuleId
                        emit(
                            this,
                            ReadLessonEffect.OpenLesson(
                                lesson = nextLesson,
                                moduleId = nextModuleId,
                                courseId = getCourseId(),
                            ),
                            true
                        )
                    } else {
                        emit(this, ReadLessonEffect.Close, true)
                    }
                }
            }

            is ReadLessonEvent.ConfirmationPopupClicked -> {
                logEvent(
                    "confirmation__pop_up__click",
                    mapOf(
                        "course_id" to getCourseId(),
                        "lesson_id" to getLesson().id,
                        "type" to event.buttonName
                    )
                )
            }

            ReadLessonEvent.ScreenOpened -> {
                // The lesson's color string is parsed once and kept both as a Compose Color and as
                // the raw Int.
                val color = Color.parseColor(getLesson().color)
                // The lesson's own pages show at once, before the web content arrives; pagesCount
                // follows pages.size and is not changed when contentList is replaced later.
                action.update { it.copy(backgroundColor = ComposeColor(color), backgroundColorInt = color, contentList = getLesson().pages, pagesCount = getLesson().pages.size, isLastLesson = getLesson().isLast) }

                // This coroutine and the next one run independently, and the web content replaces
                // contentList whenever it arrives.
                action.launch {
                    val webContent = getWebContentForLessonPageInteractor(
                        courseId = getCourseId(),
                        lessonId = getLesson().id,
                    )
                    update { it.copy(contentList = webContent) }
                }

                action.launch {
                    // Only the first value of the course flow, taken from the second element of
                    // the returned pair, is kept; later updates are not observed, and course stays
                    // null until this one arrives.
                    course = getCourseFlowInteractor(courseId = getCourseId()).second.first()
                }
            }

            ReadLessonEvent.BackPressed -> emit(action, ReadLessonEffect.Close, true)

            // From this screen, moving to the next module finishes the course rather than opening
            // a lesson.
            ReadLessonEvent.NextModuleClicked -> action.launch {
                emit(this, ReadLessonEffect.FinishCourse, true)
            }

            ReadLessonEvent.LockedLessonDismissed -> action.launch {
                emit(this, ReadLessonEffect.Close, true)
            }

            else -> Unit
        }
    }

    /**
     * Cached course, filled by ScreenOpened and changed only by the completion branch of
     * PageChanged.
     */
    private var course: Course? = null
    /**
     * Declared before the init block, so it is already set when ScreenOpened is dispatched.
     */
    private var completionSent = getLesson().completedAt != null

    init {
        dispatch(ReadLessonEvent.ScreenOpened)
    }

    private suspend fun showCompletionToastIfNeeded(
        scope: ReducerBase<ReadLessonState, ReadLessonEvent>,
        type: ToastType,
    ) {
        // The interactor returns a pair or null: null means no toast, and otherwise its two parts
        // become the ShowToast arguments.
        val pair = needToShowToastInteractor.getCourseCompletionNotification(
            courseId = getCourseId(),
            lessonId = getLesson().id,
            type = type
        )
        if (pair != null) {
            emit(
                scope,
                ReadLessonEffect.ShowToast(pair.first, pair.second),
                true
            )
        }
    }

    private fun getCourseId() = courseId.value

    private fun getLesson() = lessonState.value

    /**
     * Logs the chosen rating by its key together with the lesson id only, then stores the rating
     * as helpfulState; clicking again logs again and overwrites the stored choice.
     */
    private fun trackLessonRating(
        action: ReducerBase<ReadLessonState, ReadLessonEvent>,
        rating: LessonHelpfulness,
    ) {
        val lessonId = getLesson().id
        val helpfulValue = rating.key
        logEvent(
            "lesson__rate__click",
            mapOf(
                "lesson_id" to lessonId,
                "helpful" to helpfulValue
            )
        )

        action.update { it.copy(helpfulState = rating) }
    }

    // The calls in the base's form: an effect is sendEffect, an event tracked is trackEvent, an event sent is sendEvent.
    private fun emit(reducer: ReducerBase<ReadLessonState, ReadLessonEvent>, effect: ReadLessonEffect, latest: Boolean) = sendEffect(effect, latest)

    private fun logEvent(eventName: String, params: Map<String, Any?>) = trackEvent(eventName, params)

    private fun dispatch(event: ReadLessonEvent) = sendEvent(event)
}
