package analytics3

import app.core2.NetworkChecker
import app.journal.JournalDayOfWeek
import app.state4.Effect
import app.state4.UiEvent
import app.state4.UiState
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import app.shared.AppUtils
import analytics.AnalyticsTracker
import app.calendar.events.MealPlanState

/**
 * Fasting screens share this base. The given calendar state becomes the initial state, so its lock
 * flag governs day interactions from the start.
 */
abstract class BaseFastingViewModel<S : UiState, E : UiEvent, F : Effect>(
    getWeekListByDateRangeInteractor: AppUtils,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    initialState: S,
    logger: EventLogger
) : BaseNetworkViewModel<S, E, F>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = initialState,
    logger = logger
) {
    var isInitialized = false

    // Ignored while the day list is locked for updates. The meal plan is the one screen on this base: its state
    // holds the lock.
    fun ReducerBase<S, E>.sendDayInteraction(
        oldDay: JournalDayOfWeek,
        forwardingType: TrackingEventType,
        changeDateByToday: Boolean = false,
    ) {
        if (!(state as MealPlanState).isLockUpdateList) {
            launch(block = DaySwipeAction(oldDay, this@BaseFastingViewModel))
        }
    }
}
