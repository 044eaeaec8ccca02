package analytics3

import app.core2.NetworkChecker
import app.journal.WeekDay
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import app.bodystatus3.BodyStatusState
import interactor.GetWeekListByDateRangeInteractor
import analytics.AnalyticsTracker

/**
 * Fasting screens share this base. The given calendar state becomes the initial state, so its lock
 * flag governs day interactions from the start.
 */
abstract class BaseFastingViewModel(
    getWeekListByDateRangeInteractor: GetWeekListByDateRangeInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    calendarState: BodyStatusState,
    logger: EventLogger
) : BaseNetworkViewModel<BodyStatusState>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = calendarState,
    logger = logger
) {
    var isInitialized = false

    // Ignored while the day list is locked for updates
    fun ReducerBase<BodyStatusState, BodyStatusActions>.sendDayInteraction(
        dayOfWeek: WeekDay,
        fromFasting: Boolean = false,
        needOpenDefaultDay: Boolean = true,
        interactionType: TrackingEventType
    ) {
        if (!state.isLockUpdateList) {
            // DaySwipeAction takes fromFasting last, not second as here, so keep argument order in
            // step with its constructor.
            launchOperation(
                block = DaySwipeAction(
                    dayOfWeek,
                    this@BaseFastingViewModel,
                    needOpenDefaultDay,
                    interactionType,
                    fromFasting
                )
            )
        }
    }
}
