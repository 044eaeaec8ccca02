/*
 * Presents a paged course list and reacts to user intents on it through a single event handler. On
 * creation it sends OnInit, which subscribes to the course flow kept under COURSES_FLOW_KEY. Each
 * emission replaces the list in state. Reload and near-end scrolling start a fetch whose failures
 * become one of two error states. Applying a course removes it from the list before the apply call
 * runs. currentCourseId is set by the flow collector and read in onCleared to release that flow.
 */
package tech.torravel.fastingapp.ui.courses.list

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.course.intent.CourseDataEvent
import app.course.intent.CoursesListState
import app.course.intent.LabeledEvent
import app.mappers.insights.toCourse
import errors.AppError
import app.course.intent.MoveBack
import app.course.intent.MoveToCourseScreen
import app.course.intent.OnApplyButtonClicked
import app.course.intent.OnBackClicked
import app.course.intent.OnCourseClicked
import app.course.intent.OnInit
import app.course.intent.OnNewCourseResult
import app.course.intent.OnReloadClicked
import app.course.intent.OnScreenLoaded
import app.course.intent.OnScrolledToPosition
import app.course.intent.ScreenEvent
import app.course.intent.ShowUpcomingCourseBottomSheet
import coursesdomain.ApplyCourseInteractor
import coursesdomain.FetchCoursesInteractor
import coursesdomain.GetCoursesFlowInteractor
import coursesdomain.ClearCoursesFlowInteractor
import app.model.ReleaseStatus
import app.course.intent.NavigationEvent
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class CoursesListViewModel @Inject constructor(
    private val getCoursesFlowInteractor: GetCoursesFlowInteractor,
    private val fetchCoursesInteractor: FetchCoursesInteractor,
    private val clearCoursesFlowInteractor: ClearCoursesFlowInteractor,
    private val applyCourseInteractor: ApplyCourseInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<CoursesListState, ScreenEvent, NavigationEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = CoursesListState(emptyList<CourseDataEvent>(), -1, -1),
    dispatcher = dispatcher,
    logger = logger,
) {
    /**
     * Stays null until the first emission of the course flow, so onCleared releases the flow only
     * if that subscription ever produced data.
     */
    private var currentCourseId: String? = null
    /**
     * With this fixed at 1, any scroll that passes the distance check always yields page 1.
     */
    private val loadMoreThreshold: Int? = 1

    init {
        // Sent from init, so the flow subscription starts as soon as the view model is created and
        // not when the screen first draws.
        sendEvent(OnInit.INSTANCE)
    }

    private fun loadCourses(reducer: ReducerBase<CoursesListState, ScreenEvent>, page: Int) {
        // Any failure of the fetch goes to handleNetworkError, which turns it into an error state
        // on the list.
        reducer.vmLaunch(onError = { handleNetworkError(it) }) {
            fetchCoursesInteractor()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the key stored by the flow collector is cleared, and only when one was stored.
        currentCourseId?.let { courseId ->
            clearCoursesFlowInteractor(courseId)
        }
    }

    override fun ReducerBase<CoursesListState, ScreenEvent>.handleEvent() {
        when (val event = this.event) {
            is OnInit -> vmLaunch {
                // The collector writes currentCourseId on every emission, which is harmless
                // because the key never changes.
                getCoursesFlowInteractor(COURSES_FLOW_KEY).collect { courses ->
                    currentCourseId = COURSES_FLOW_KEY
                    update { state -> state.copy(coursesList = courses.map(::CourseDataEvent)) }
                }
            }

            is OnNewCourseResult -> {
                val courseResult = event.result
                vmLaunch {
                    // Replaces the whole list with the result's courses, each mapped through
                    // toCourse; it does not merge them with the current items.
                    update { state -> state.copy(coursesList = courseResult.courseList.map { CourseDataEvent(it.toCourse()) }) }
                }
            }

            is OnBackClicked -> sendEffect(MoveBack.INSTANCE, true)

            is OnReloadClicked -> loadCourses(this, page = 1)

            // Requests the next page once the list is scrolled within five items of its end.
            is OnScrolledToPosition -> {
                val itemCount = currentState().coursesList.size
                val maxShown = event.position
                // For example, with 20 items and position 16 the gap is 4, which passes the check
                // below; with position 10 the gap is 10, so nothing is loaded.
                val diff = itemCount - maxShown

                // This is null when the gap exceeds 5, so no fetch starts.
                val nextPage = loadMoreThreshold?.takeIf { diff <= 5 }

                if (nextPage != null) {
                    loadCourses(this, page = nextPage)
                }
            }

            is OnScreenLoaded -> {
                trackEvent("all_courses__screen__load")
            }

            is OnCourseClicked -> {
                val course = event.course
                // Only RELEASED opens the course screen. Every other status shows the
                // upcoming-course sheet.
                if (course.status == ReleaseStatus.RELEASED) {
                    sendEffect(MoveToCourseScreen(course), true)
                } else {
                    sendEffect(ShowUpcomingCourseBottomSheet(course), true)
                }
            }

            is OnApplyButtonClicked -> {
                val chosenCourseId = event.courseId
                // Each item is read as a LabeledEvent and dropped when its primary equals the
                // chosen id, which removes every match.
                val newCoursesList = currentState().coursesList
                    .filter { (it as LabeledEvent).primary != chosenCourseId }
                // The state is updated before the apply call is launched, so the course leaves the
                // list at once whatever the call's outcome.
                update { state ->
                    state.copy(
                        coursesList = newCoursesList,
                    )
                }
                vmLaunch {
                    applyCourseInteractor(chosenCourseId)
                }
            }
        }
    }

    // The screen's launches and reads as CoursesViewModel writes them (justExecute, state()) over ViewModelHelper;
    // a failed load shows the list's error (no internet while offline, else the server's), as CoursesListStateLambda
    // builds it.
    private fun ReducerBase<CoursesListState, ScreenEvent>.vmLaunch(onError: (suspend ReducerBase<CoursesListState, ScreenEvent>.(Exception) -> Boolean)? = null, block: suspend ReducerBase<CoursesListState, ScreenEvent>.(kotlinx.coroutines.CoroutineScope) -> Unit) = launch(onError = onError, block = block)

    /**
     * Reads the reducer's current state. Filters and size checks above run on this snapshot at the
     * moment the event is handled.
     */
    private fun ReducerBase<CoursesListState, ScreenEvent>.currentState() = state

    private fun ReducerBase<CoursesListState, ScreenEvent>.handleNetworkError(error: Exception): Boolean {
        // As EffectHandlerCoroutine maps a failure that no onError handles.
        val appError = if (error is java.net.SocketTimeoutException || error is java.net.UnknownHostException) AppError.NetworkError else AppError.ServerError(error)
        // A timeout or an unknown host selects the no-internet state; every other exception
        // selects the server-error state. True is returned for every error.
        update(if (appError.isNetworkError()) app.course.CoursesListStateLambda.noInternetError else app.course.CoursesListStateLambda.serverError)
        return true
    }

    private companion object {
        // The key the screen's course list flow is kept under in GetCoursesFlowInteractor.
        const val COURSES_FLOW_KEY = "courses_list"
    }
}
