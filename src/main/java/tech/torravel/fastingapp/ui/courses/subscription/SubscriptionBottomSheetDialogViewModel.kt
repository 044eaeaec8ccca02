/*
 * Backs the subscription bottom sheet with a course read from the navigation arguments. When that
 * course is present, init sends Init, which moves the state from Initial to Loaded; without it the
 * state stays Initial. Close and apply clicks each send a one-time effect, and an apply click also
 * logs the course id and status.
 */
package tech.torravel.fastingapp.ui.courses.subscription

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.ui.compose2.BaseNetworkViewModel
import app.core2.NetworkChecker
import app.model.Course
import coursesubscription.SubscriptionEffect
import coursesubscription.SubscriptionEvent
import coursesubscription.SubscriptionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.state4.ReducerBase
import app.state4.EventLogger

@HiltViewModel
class SubscriptionBottomSheetDialogViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    analyticsTracker: AnalyticsTracker,
    internetConnectionManager: NetworkChecker,
    logger: EventLogger,
) : BaseNetworkViewModel<SubscriptionState, SubscriptionEvent, SubscriptionEffect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = SubscriptionState.Initial,
    logger = logger
) {

    /**
     * Nullable and read without a check, so every use below tests for null first.
     */
    private val course = lazy { stateHandle.get<Course>(StartSubscriptionArgs.COURSE_NAV_ARG) }

    init {
        if (course.value != null) {
            sendEvent(SubscriptionEvent.Init)
        }
    }

    override fun ReducerBase<SubscriptionState, SubscriptionEvent>.handleEvent() {
        val action = this
        when (action.event) {
            // Replaces the whole state with Loaded, which carries the course.
            SubscriptionEvent.Init -> {
                course.value?.let { course ->
                    action.updateState { SubscriptionState.Loaded(course = course) }
                }
            }

            SubscriptionEvent.CloseClicked -> sendEffect(SubscriptionEffect.Close, latest = true)

            // Analytics runs only when a course exists, but OpenApply is sent either way.
            SubscriptionEvent.ApplyClicked -> {
                course.value?.let { course ->
                    analyticsTracker.trackEvent(
                        event = "course__apply_at__click",
                        params = mapOf(
                            "id" to course.id,
                            "type" to course.status.key
                        )
                    )
                }
                sendEffect(SubscriptionEffect.OpenApply, latest = true)
            }
        }
    }
}
