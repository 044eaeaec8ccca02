/*
 * Holds the course list for the insights tab and turns user actions into navigation effects and
 * analytics. Every input arrives as a ViewEvent and is handled in handleEvent inside a reducer.
 * OnInit starts collecting the courses flow, and each emission comes back as an OnCoursesLoaded
 * event that replaces the state. Clicks become NavCommand effects through sendEffect. Suspending
 * work runs through justExecute on the reducer's launch, and errors reported by the base class
 * become a ShowErrorState effect. The same key opens the courses flow in OnInit and clears it in
 * onCleared.
 */
package tech.torravel.fastingapp.ui.insights

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import errors.AppError
import app.model.ReleaseStatus
import app.courses.CoursesState
import app.courses.MoveToAllCourses
import app.courses.NavCommand
import app.courses.ViewEvent
import kotlinx.coroutines.CoroutineScope
import app.courses.MoveToCourseScreen
import app.courses.OnApplyButtonClicked
import app.courses.OnCourseClicked
import app.courses.OnCoursesLoaded
import app.courses.OnInit
import app.courses.OnReloadClicked
import app.courses.OnSeeAllClicked
import app.courses.ShowErrorState
import app.courses.ShowUpcomingCourseBottomSheet
import coursesdomain.ApplyCourseInteractor
import coursesdomain.ClearCoursesFlowInteractor
import coursesdomain.FetchCoursesInteractor
import coursesdomain.GetCoursesByIdInteractor
import coursesdomain.GetCoursesFlowInteractor
import dagger.hilt.android.lifecycle.HiltViewModel
import app.deeplink.DeeplinkAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.core2.NetworkChecker
import app.ui.compose2.BaseNetworkViewModel
import app.state4.BatchingReducer
import app.state4.ReducerBase
import app.flow.transform.ViewModelEffectLambda

@HiltViewModel
class CoursesViewModel @Inject constructor(
    private val fetchCoursesInteractor: FetchCoursesInteractor,
    private val getCoursesByIdInteractor: GetCoursesByIdInteractor,
    private val getCoursesFlowInteractor: GetCoursesFlowInteractor,
    private val clearCoursesFlowInteractor: ClearCoursesFlowInteractor,
    internal val applyCourseInteractor: ApplyCourseInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    stateHandle: SavedStateHandle
) : BaseNetworkViewModel<CoursesState, ViewEvent, NavCommand>(
    internetConnectionManager,
    analyticsTracker,
    CoursesState(emptyList(), -1),
    dispatcher
) {

    /**
     * Read once from the saved state, and null when the screen was opened without a launch action
     * under this key.
     */
    internal val launchAction = stateHandle.get<DeeplinkAction>("arg_launch_action_id")
    /**
     * The same key goes to getCoursesFlowInteractor on init and to clearCoursesFlowInteractor in
     * onCleared; nothing in this class reassigns it.
     */
    private var courseFlowKey: String = ""

    init {
        // Sent from init, so the courses flow starts being collected as soon as the view model
        // exists, not when a view subscribes.
        sendEvent(OnInit.INSTANCE)
    }

    override fun onCleared() {
        super.onCleared()

        clearCoursesFlowInteractor(courseFlowKey)
    }

    override fun ReducerBase<CoursesState, ViewEvent>.handleError(appError: AppError) {
        effect(ShowErrorState(appError), true)
    }

    override fun ReducerBase<CoursesState, ViewEvent>.handleEvent() {
        when (val viewEvent = event) {
            is OnInit -> {
                justExecute {
                    // Each emission is fed back in as an event rather than written to state here,
                    // so the new-course impression check in OnCoursesLoaded runs on every update.
                    getCoursesFlowInteractor(courseFlowKey).collect { courses ->
                        sendEvent(OnCoursesLoaded(courses))
                    }
                }
                // A course link (the tab's launch action) opens its course.
                launch(block = ViewModelEffectLambda(this@CoursesViewModel, null, 7) as suspend ReducerBase<CoursesState, ViewEvent>.(CoroutineScope) -> Unit)
            }

            is OnCourseClicked -> {
                viewEvent.run {
                    // Only RELEASED courses open their page; any other status shows the
                    // upcoming-course sheet instead. The click is tracked either way, with the
                    // status key as its type.
                    if (course.status == ReleaseStatus.RELEASED) {
                        effect(MoveToCourseScreen(course), true)
                    } else {
                        effect(ShowUpcomingCourseBottomSheet(course), true)
                    }
                    analyticsTracker.track(
                        "course__card__click",
                        mapOf(
                            "id" to course.id,
                            "type" to course.status.key
                        )
                    )
                }
            }

            is OnSeeAllClicked -> effect(MoveToAllCourses.INSTANCE, true)

            is OnReloadClicked -> justExecute {
                // The interactor's result is not read here; this branch only starts the fetch.
                fetchCoursesInteractor()
            }

            is OnCoursesLoaded -> {
                with(viewEvent.courseList) {
                    // Example: old ids [a, b] and a new list [b, c] give newCoursesIds [c], so
                    // only c is reported. A list with no unseen ids sends no impression event.
                    val oldCourseIds = state().courseList.map { it.id }
                    val newCoursesIds = this.map { it.id }.filter { it !in oldCourseIds }
                    if (newCoursesIds.isNotEmpty()) {
                        analyticsTracker.track(
                            "course__list__impression",
                            mapOf("ids" to newCoursesIds)
                        )
                    }

                    updateState {
                        // The whole list is replaced and the scroll index is reset to -1, the same
                        // value as the initial state.
                        copy(courseList = this@with, scrollToCourseIndex = -1)
                    }
                }
            }

            is OnApplyButtonClicked -> {
                with(viewEvent.courseId) {
                    // The applied course leaves the list in state before applyCourseInteractor is
                    // launched.
                    val updatedList = state().courseList.filter { it.id != this }
                    updateState {
                        copy(courseList = updatedList)
                    }
                    justExecute {
                        // this@with is the course id carried by the event.
                        applyCourseInteractor(this@with)
                    }
                }
            }
        }
    }

    /** The courses flow as the insights tab combines it with the categories, and its effects (errors among them). */
    val coursesFlow get() = state
    /**
     * Exposes the base class's events stream.
     */
    val courseState get() = events

    /** ViewModelEffectLambda kind 7's task for a course link: the course, fetched by its id, opens its page. */
    internal fun ReducerBase<CoursesState, ViewEvent>.openCourse(courseId: String) = justExecute {
        effect(MoveToCourseScreen(getCoursesByIdInteractor(courseId)), true)
    }

    /**
     * Every call in this class passes true for latest.
     */
    private fun effect(command: NavCommand, latest: Boolean) = sendEffect(command, latest)

    private fun ReducerBase<CoursesState, ViewEvent>.justExecute(block: suspend ReducerBase<CoursesState, ViewEvent>.(CoroutineScope) -> Unit) = launch(block = block)

    /**
     * Reads the state current at the call; OnCoursesLoaded compares against it before updateState
     * replaces it.
     */
    private fun ReducerBase<CoursesState, ViewEvent>.state() = state

    private fun AnalyticsTracker.track(event: String, params: Map<String, Any?>) = trackEvent(event, params)
}
