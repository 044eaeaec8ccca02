package tech.torravel.fastingapp.ui.dashboard

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.state4.EventLogger
import app.state4.ReducerBase
import app.user2.DailyStepGoalSource
import app.user2.GetDailyStepsInteractor2
import repository.IsUserAllowedToUseAppInteractor
import app.pedometer.util.currentDateTime
import app.ui.compose2.BaseNetworkViewModel
import app.dashboard2.OnConnectClicked
import app.dashboard2.OnPedometerClicked
import app.dashboard2.OnPedometerStarted
import app.dashboard2.OnResumedPedometer
import app.dashboard2.OnStepsProgressUpdated
import widgets.OpenNotification
import app.dashboard2.OpenStatisticsTab
import app.dashboard2.PedometerEvent
import widgets.PermissionAcceptedState
import app.dashboard2.PermissionRequiredState
import widgets.StepsCounterAction
import widgets.StepsCounterState

/**
 * Steps widget. It starts in PermissionRequiredState, and nothing is collected at construction.
 * Step collection begins only when OnPedometerStarted or OnResumedPedometer is dispatched.
 */
class StepsCounterViewModel(
    private val getDailyStepsByDateFlowInteractor: GetDailyStepsInteractor2,
    private val freemiumManager: ZenletoUnlockGate,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    getDailyStepsGoalInteractor: DailyStepGoalSource,
    isUserAllowedToUseAppInteractor: IsUserAllowedToUseAppInteractor,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<StepsCounterState, PedometerEvent, StepsCounterAction>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = PermissionRequiredState,
    dispatcher = dispatcher,
    logger = logger,
) {
    private var stepsJob: Job? = null

    val isUserAllowed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Eagerly started, this reads false until the interactor's first emission.
     */
    val isUserAllowedState: StateFlow<Boolean> =
        isUserAllowedToUseAppInteractor.observeIsUserAllowed().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * The goal reads 0 until the source emits, so code reading it early must tolerate a zero goal.
     */
    val dailyStepsGoalState: StateFlow<Int> =
        getDailyStepsGoalInteractor.getDailyStepGoal().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = 0
        )

    override fun ReducerBase<StepsCounterState, PedometerEvent>.handleEvent() {
        val reducerBase = this
        when (val event = reducerBase.event) {
            is OnStepsProgressUpdated -> {
                val stepsProgress = event.value
                // The previous state is ignored. The event's PermissionAcceptedState becomes the
                // whole new state.
                reducerBase.update { stepsProgress }
            }

            is OnPedometerStarted -> {
                // The resume is dispatched as its own event from a coroutine rather than handled
                // inline. That way OnResumedPedometer runs through reduce separately and owns
                // stepsJob.
                launch(reducerBase) {
                    dispatchEvent(OnResumedPedometer)
                }
            }

            is OnPedometerClicked -> {
                analyticsTracker.trackEvent("home__step_card__click")
                sendEffect(OpenStatisticsTab, true)
            }

            is OnConnectClicked -> {
                // Shares the event name with the pedometer click, so both taps are counted as one
                // card click.
                analyticsTracker.trackEvent("home__step_card__click")
                freemiumManager.runIfUnlocked(AnalyticsEvent2.STEPS_DASHBOARD) {
                    sendEffect(OpenNotification, true)
                }
            }

            is OnResumedPedometer -> {
                // Only one step collector may run. The date is captured at launch, so a later
                // resume is needed to move to a new day.
                stepsJob?.cancel()
                stepsJob = launch(reducerBase) {
                    getDailyStepsByDateFlowInteractor.getDailyStepsProgressFlow(currentDateTime())
                        .collect { model ->
                            val action = OnStepsProgressUpdated(
                                value = PermissionAcceptedState(stepsProgress = model)
                            )
                            dispatchEvent(action)
                        }
                }
            }
        }
    }
}
