/*
 * Drives the dashboard meal card. Creation sends OnInit, which starts a collection that joins the
 * user's daily calorie deficit with today's meals. Every combined value comes back in as
 * OnNewDataReceived, whose handler passes the values to MealTrackerProgressUpdater to update the
 * state. The job field holds that collection, so OnInit and OnResumedFromAction can cancel and
 * restart it, reading the current time again for the meals query each time. Adding a meal, whether
 * from a click or a TrackMeal launch action, goes through the unlock gate first.
 */
package tech.torravel.fastingapp.ui.dashboard

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.core2.NetworkChecker
import fasteasy.dailyburn.fastingtracker.R
import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.coroutine2.GetMealsListByDateInteractor
import app.state4.EventLogger
import app.state4.ReducerBase
import app.deeplink.DeeplinkAction
import app.dashboard.MealTrackerProgressUpdater
import app.user2.UserFlowInteractor
import app.deeplink.DeeplinkAction.TrackMeal
import app.fasting4.FastingHelpers
import app.ui.compose2.BaseNetworkViewModel
import app.dashboard2.ActionEvent
import app.dashboard2.DialogEvent as MealTrackerAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.dashboard2.MealTrackerState
import app.dashboard2.OnAddMealClicked
import app.dashboard2.OnInit
import app.dashboard2.OnNewDataReceived
import app.dashboard2.OnResumedFromAction
import app.dashboard2.MoveToAddMeal2
import app.dashboard2.OnWarningClicked
import app.dashboard2.ShowWarningDialog

/**
 * The card starts at zero calories, zero progress and not over-tracked, with both labels formatted
 * from the kcal resource until the first OnNewDataReceived arrives.
 */
class MealTrackerViewModel(
    private val freemiumManager: ZenletoUnlockGate,
    private val getMealsListByDateInteractor: GetMealsListByDateInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    getUserFlowInteractor: UserFlowInteractor,
    stateHandle: SavedStateHandle,
) : BaseNetworkViewModel<MealTrackerState, ActionEvent, MealTrackerAction>(
    internetConnectionManager,
    analyticsTracker,
    MealTrackerState(
        calories = FastingHelpers.stringWithArgs(
            R.string.dashboard_meal_kcal_format,
            ""
        ),
        caloriesValue = 0,
        total = FastingHelpers.stringWithArgs(
            R.string.dashboard_meal_kcal_format,
            ""
        ),
        progressF = 0f,
        overTracked = false
    ),
    dispatcher, logger
) {
    /**
     * This is null when the saved state has no entry under this key, and it is compared with
     * TrackMeal only while handling OnInit.
     */
    private val launchActionId = stateHandle.get<DeeplinkAction>("arg_launch_action_id")
    /**
     * This is the one running meal-data collection; it is cancelled before each restart so that
     * two collections never send duplicate OnNewDataReceived events.
     */
    private var job: Job? = null

    /**
     * It is declared above init, so it is built before OnInit is sent, because Kotlin runs
     * initializers in textual order. Null users are skipped, and eager sharing starting at 0.0
     * means the combine below can first emit a deficit of 0.0.
     */
    val calorieDeficitDailyState: StateFlow<Double> = getUserFlowInteractor.observeUser().filterNotNull()
        .map { user -> user.calorieDeficitDaily }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    init {
        sendEvent(OnInit.instance)
    }

    override fun ReducerBase<MealTrackerState, ActionEvent>.handleEvent() {
        val r = this
        when (val event = r.event) {
            is OnInit -> {
                job?.cancel()
                // combine emits only after both flows have produced a value, then again whenever
                // either one changes. LocalDateTime.now() is read once here, so the meals stay
                // those of the day the collection started.
                job = r.launch {
                    combine(
                        calorieDeficitDailyState,
                        getMealsListByDateInteractor.getMealsListByDate(LocalDateTime.now())
                    ) { calorieDeficitDaily, data ->
                        OnNewDataReceived(
                            calorieDeficitDaily = calorieDeficitDaily,
                            data = data
                        )
                    }.collect { action -> sendEvent(action) }
                }

                // Opened from a "track meal" launch action
                if (launchActionId == TrackMeal) {
                    // The effect is sent from inside the gate's callback, so runIfUnlocked decides
                    // whether navigation happens.
                    freemiumManager.runIfUnlocked(AnalyticsEvent2.MEAL) {
                        sendEffect(MoveToAddMeal2.INSTANCE, true)
                    }
                }
            }

            is OnNewDataReceived -> {
                r.update(
                    MealTrackerProgressUpdater(
                        event.calorieDeficitDaily,
                        event.data,
                        this@MealTrackerViewModel
                    )
                )
            }

            is OnAddMealClicked -> {
                freemiumManager.runIfUnlocked(AnalyticsEvent2.MEAL) {
                    sendEffect(MoveToAddMeal2.INSTANCE, true)
                }
            }

            is OnResumedFromAction -> {
                // This is the same restart as OnInit but without the launch-action check, so
                // coming back from an action refreshes the data and the query date without
                // navigating again.
                job?.cancel()
                job = r.launch {
                    combine(
                        calorieDeficitDailyState,
                        getMealsListByDateInteractor.getMealsListByDate(LocalDateTime.now())
                    ) { calorieDeficitDaily, data ->
                        OnNewDataReceived(
                            calorieDeficitDaily = calorieDeficitDaily,
                            data = data
                        )
                    }.collect { action -> sendEvent(action) }
                }
            }

            is OnWarningClicked -> sendEffect(ShowWarningDialog.instance, true)
        }
    }
}
