/*
 * Handles the events of the course rating sheet for one course, which is read from saved state.
 * There are three outcome events. Each sends an analytics event that carries the course name and
 * result. Two of them then close the sheet, and the third only tracks. Score and text events
 * rewrite the sheet state through update.
 */
package tech.torravel.fastingapp.ui.courses.nps

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.model.Course
import app.screenstate.buildCourseNpsState
import app.state4.Effect
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose.CloseNps
import app.ui.compose.NpsAverage
import app.ui.compose.NpsGood
import app.ui.compose.NpsPoor
import app.nps.BaseTier
import app.nps.CourseNpsBottomSheetState
import app.nps.OnInputTextChanged
import app.nps.OnScoreChanged
import app.ui.compose2.BaseNetworkViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CourseNpsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    internetConnectionManager: NetworkChecker,
    logger: EventLogger,
) : BaseNetworkViewModel<CourseNpsBottomSheetState, BaseTier, Effect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = buildCourseNpsState(),
    logger = logger,
) {
    /**
     * Read once when the view model is built. If "arg_course" is missing, requireNotNull throws
     * and the view model cannot be created.
     */
    private val course: Course = requireNotNull(savedStateHandle.get<Course>("arg_course")) {
        "course can not be null"
    }

    /**
     * Built on first use and reused for every later tracked event. The result entry is null when
     * the course has no result.
     */
    private val analyticsParams by lazy {
        mapOf(
            "course_name" to course.name,
            "result" to course.courseResult?.name,
        )
    }

    override fun ReducerBase<CourseNpsBottomSheetState, BaseTier>.handleEvent() {
        when (val event = this.event) {
            // NpsGood and NpsPoor both close the sheet after tracking, but under different event
            // names.
            NpsGood -> {
                tracker.track(
                    event = "courses_nps__close__click",
                    params = analyticsParams,
                )
                sendEffect(CloseNps, true)
            }

            // NpsAverage only tracks and sends no effect, so the sheet stays open.
            NpsAverage -> {
                tracker.track(
                    event = "courses_nps__screen__load",
                    params = analyticsParams,
                )
            }

            NpsPoor -> {
                tracker.track(
                    event = "courses_nps__submit__click",
                    params = analyticsParams,
                )
                sendEffect(CloseNps, true)
            }

            is OnScoreChanged -> {
                // The current state is ignored. The new state is the event's own npsState with the
                // score tier applied.
                update { _ ->
                    event.npsState.copy(scoreTier = event.scored)
                }
            }

            is OnInputTextChanged -> {
                // Only the input text changes here; the rest of the current state is kept.
                update { it.copy(inputText = event.text) }
            }
        }
    }
}
