/*
 * Feeds the dashboard steps card. The state starts as PermissionRequiredState and is replaced
 * wholesale by each DataState carried in OnStepsProgressUpdated. Nothing is collected until
 * OnPedometerStarted arrives; it sends OnResumedPedometer from a launched coroutine, and that
 * handler restarts stepsJob, which joins today's step count with the daily goal and turns every
 * pair into a progress event. Both card clicks log the same analytics name, and the connect click
 * also passes through the unlock gate.
 */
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
import app.user2.PremiumStatusProvider as IsUserAllowedToUseAppInteractor
import androidx.lifecycle.viewModelScope
import app.core2.LiteralText
import app.format.formatNumber
import kotlinx.coroutines.flow.combine
import app.pedometer.util.currentDateTime
import app.ui.compose2.BaseNetworkViewModel
import app.dashboard2.OnConnectClicked
import app.dashboard2.OnPedometerClicked
import app.dashboard2.OnPedometerStarted
import app.dashboard2.OnResumedPedometer
import app.dashboard2.OnStepsProgressUpdated
import app.dashboard2.StartStepsService
import app.dashboard2.OpenStatisticsTab
import app.dashboard2.PedometerEvent
import app.dashboard2.DataState
import app.dashboard2.PermissionRequiredState
import app.dashboard2.ScreenAction as StepsCounterAction
import app.dashboard2.PermissionEvent as StepsCounterState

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
    initialState = PermissionRequiredState.instance,
    dispatcher = dispatcher,
    logger = logger,
) {
    /**
     * Only one step collection runs at a time; OnResumedPedometer cancels the previous one before
     * launching the next.
     */
    private var stepsJob: Job? = null

    val isUserAllowed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Collection starts eagerly at construction, and the value stays false until the paid status
     * is first observed.
     */
    val isUserAllowedState: StateFlow<Boolean> =
        isUserAllowedToUseAppInteractor.observeIsPaid().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /**
     * The value stays 0 until the goal source emits, so the first progress computed below can take
     * the zero-goal branch and show 0.
     */
    val dailyStepsGoalState: StateFlow<Int> =
        getDailyStepsGoalInteractor.getDailyStepGoal().stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0
        )

    override fun ReducerBase<StepsCounterState, PedometerEvent>.handleEvent() {
        val reducerBase = this
        when (val event = reducerBase.event) {
            is OnStepsProgressUpdated -> {
                val stepsProgress = event.newState
                // The whole state is swapped for the event's DataState, and nothing from the old
                // state is kept.
                reducerBase.update { stepsProgress }
            }

            is OnPedometerStarted -> {
                // OnResumedPedometer is sent as a separate event from a coroutine rather than
                // being handled inside this branch.
                reducerBase.launch {
                    sendEvent(OnResumedPedometer.instance)
                }
            }

            is OnPedometerClicked -> {
                analyticsTracker.trackEvent("home__step_card__click")
                sendEffect(OpenStatisticsTab.INSTANCE, true)
            }

            is OnConnectClicked -> {
                analyticsTracker.trackEvent("home__step_card__click")
                freemiumManager.runIfUnlocked(AnalyticsEvent2.STEPS_DASHBOARD) {
                    sendEffect(StartStepsService.INSTANCE, true)
                }
            }

            is OnResumedPedometer -> {
                stepsJob?.cancel()
                stepsJob = reducerBase.launch {
                    // The date is read once at launch, so the counts stay those of that day until
                    // OnResumedPedometer runs again. A null entry for the day counts as 0 steps.
                    combine(getDailyStepsByDateFlowInteractor.getDailySteps(currentDateTime().toLocalDate()), dailyStepsGoalState) { steps, goal -> steps?.steps to goal }
                        .collect { (steps, goal) ->
                            // Today's steps against the goal; a zero goal gives no progress.
                            val model = DataState(LiteralText(formatNumber(steps ?: 0, null)), LiteralText(formatNumber(goal, null)), if (goal != 0) (steps ?: 0).toFloat() / goal else 0f, true)
                            // With 4000 steps and a goal of 8000 the progress is 0.5; with 10000
                            // and 8000 it is 1.25, because nothing here caps the ratio.
                            val action = OnStepsProgressUpdated(
                                newState = model
                            )
                            sendEvent(action)
                        }
                }
            }
        }
    }
}
