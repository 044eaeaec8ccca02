/*
 * Drives the statistics screen as a reducer. Events come in, update `StatisticState`, and send
 * one-shot effects for navigation and logging. It keeps a one-week window (`weekStart`/`weekEnd`),
 * derived from the current language's first day of week, and pushes it into the shared
 * `StatisticsFlowHolder`. The holder's data flow is turned back into `StatisticDataChanged`
 * events, so every data update passes through `handleEvent`. Setup happens only through the
 * `OnInit` event, which the initializer sends itself.
 */
package tech.torravel.fastingapp.ui.statistic

import androidx.lifecycle.SavedStateHandle
import app.fasting.model.StatisticsCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ui.compose2.BaseNetworkViewModel
import app.core2.DateRange
import app.core2.LanguageUtils
import app.core2.NetworkChecker
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import statistics.StatisticType
import app.pedometer.util.today
import steps.ForceOpenStepsInteractor
import app.state4.EventLogger
import app.dashboard3.StatisticsFlowHolder
import units.UnitSystem
import app.statistics.log.LogFastingAction
import app.statistics.log.LogHydrationAction
import app.statistics.log.LogWeight
import app.statistics.log.MoveToFastingHistoryAction
import app.statistics.log.MoveToHydrationHistoryAction
import app.statistics.log.MoveToProfileAction
import app.statistics.log.MoveToWeightHistoryAction
import app.statistics.log.OnHistoryClicked
import app.statistics.log.OnInit
import app.statistics.log.OnLogButtonClicked
import app.statistics.log.OnNextPeriodClicked
import app.statistics.log.OnPreviousPeriodClicked
import app.statistics.log.OnProfileClicked
import app.statistics.log.StatisticDataChanged as OnStatisticDataChanged
import app.statistics.log.OnStatisticsGraphClicked
import app.statistics.log.OnStepsTrackPermissionUpdate
import app.statistics.log.OnTypeSelected
import app.statistics.log.OnViewCreated
import app.statistics.log.StartStepsTrackingAction
import app.statistics.log.StatisticState
import java.time.LocalDateTime
import java.time.temporal.WeekFields
import java.util.Locale
import app.state4.ReducerBase
import androidx.lifecycle.viewModelScope
import app.statistics.log.TrackerEvent
import app.statistics.log.TrackingAction
import statistics.WeightStatistic

private typealias Reducer = ReducerBase<StatisticState, TrackerEvent>

@HiltViewModel
internal class StatisticViewModel @Inject constructor(
    private val statisticsManager: StatisticsFlowHolder,
    private val forceOpenStepsInStatisticsPropertyInteractor: ForceOpenStepsInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    private val savedStateHandle: SavedStateHandle,
    dispatcher: CoroutineDispatcher,
) : BaseNetworkViewModel<StatisticState, TrackerEvent, TrackingAction>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = StatisticState(UnitSystem.METRIC, emptyList(), null, false),
    dispatcher = dispatcher,
    logger = logger,
) {
    // Both bounds are midnight at the start of their day, so `weekEnd` marks the start of the
    // week's last day, not its end.
    private var weekStart: LocalDateTime
    private var weekEnd: LocalDateTime
    // Both bounds move together by this many days, so the window always spans the same seven
    // calendar days.
    private val daysToShift: Long = 7

    init {
        val currentLocale = Locale(LanguageUtils.getCurrentLanguage())
        val firstDayOfWeek = WeekFields.of(currentLocale).firstDayOfWeek
        // `DayOfWeek.minus` wraps around, so a first day of MONDAY gives SUNDAY as the last day.
        val lastDayOfWeek = firstDayOfWeek.minus(1)

        // If the first day is Monday and today is Wednesday, this walks back 2 days to Monday, and
        // the next loop walks forward 4 days to Sunday. If today already matches, the loop doesn't
        // run.
        var startOfCurrentWeek = today()
        while (startOfCurrentWeek.dayOfWeek != firstDayOfWeek) {
            startOfCurrentWeek = startOfCurrentWeek.minusDays(1)
        }

        var endOfCurrentWeek = today()
        while (endOfCurrentWeek.dayOfWeek != lastDayOfWeek) {
            endOfCurrentWeek = endOfCurrentWeek.plusDays(1)
        }

        DateRange(startOfCurrentWeek, endOfCurrentWeek)

        weekStart = startOfCurrentWeek.atStartOfDay()
        weekEnd = endOfCurrentWeek.atStartOfDay()

        // Setup runs as an ordinary event, so it goes through the same reducer as everything else.
        sendEvent(OnInit.INSTANCE)
    }

    override fun ReducerBase<StatisticState, TrackerEvent>.handleEvent() {
        when (val event = event) {
            is OnInit -> {
                // The holder is bound to this view model's scope before the date range is set and
                // its data is collected.
                statisticsManager.withScope(viewModelScope)
                statisticsManager.updateDateRange(weekStart, weekEnd)
                // Each emission of `statisticData` becomes an event and reaches the state through
                // the `StatisticDataChanged` branch below.
                collectIntents({ statisticData -> OnStatisticDataChanged(statisticData) }, statisticsManager.statisticData)

                val forceOpenStepsFlow =
                    forceOpenStepsInStatisticsPropertyInteractor.preferences.forceOpenStepsInStatistics.asFlow()
                viewModelScope.launch(EmptyCoroutineContext) {
                    // Each `true` emission opens step tracking; `false` is ignored.
                    forceOpenStepsFlow.collect { isForceOpen ->
                        if (isForceOpen) {
                            sendEffect(StartStepsTrackingAction.INSTANCE, true)
                        }
                    }
                }

                launch {
                    statisticsManager.refresh()
                }
            }

            is OnStatisticDataChanged -> {
                // Only `statisticData` is replaced; the units and other fields stay as they are.
                updateState { copy(statisticData = event.statisticData) }
            }

            is OnProfileClicked -> {
                sendEffect(MoveToProfileAction.INSTANCE, true)
            }

            is OnViewCreated -> {
                logEvent("statistic__screen__load")
            }

            is OnStatisticsGraphClicked -> {
                logEvent("statistic__graph__click")
            }

            is OnTypeSelected -> {
                launch {
                    statisticsManager.selectType(event.statisticType)
                }
            }

            is OnStepsTrackPermissionUpdate -> {
                // The permission result goes straight to the holder and does not touch this
                // screen's state.
                statisticsManager.stepsPermissionState.setGranted(event.isGranted)
            }

            is OnHistoryClicked -> {
                handleHistory(this, event.statisticCategory)
            }

            is OnLogButtonClicked -> {
                handleLog(this, event.statisticCategory)
            }

            is OnNextPeriodClicked -> {
                shiftPeriod(this, 1)
            }

            is OnPreviousPeriodClicked -> {
                shiftPeriod(this, -1)
            }

            else -> Unit
        }
    }

    private fun handleLog(
        reducer: Reducer,
        category: StatisticsCategory,
    ) {
        when (category) {
            StatisticsCategory.FASTING -> {
                logEvent("statistic__fasting_log__click")
                sendEffect(LogFastingAction.INSTANCE, true)
            }

            StatisticsCategory.HYDRATION -> {
                logEvent("statistic__hydration_log__click")
                sendEffect(LogHydrationAction.INSTANCE, true)
            }

            StatisticsCategory.WEIGHT -> {
                // If the data isn't a `WeightStatistic` (for example, still null before the first
                // load), the click does nothing: no log and no effect. The current weight comes
                // from here because `LogWeight` needs it with the units.
                val statisticType = reducer.state.statisticData as? WeightStatistic ?: return
                logEvent("statistic__weight_log__click")
                val logWeightAction = LogWeight(reducer.state.units, statisticType.currentWeight)
                sendEffect(logWeightAction, true)
            }

            StatisticsCategory.STEPS -> {
                // Unlike the other categories, this one logs no analytics event.
                sendEffect(StartStepsTrackingAction.INSTANCE, true)
            }

            else -> Unit
        }
    }

    // `category` may be null. Null and `STEPS` both fall through to `else`, so neither sends an
    // effect.
    private fun handleHistory(
        reducer: Reducer,
        category: StatisticsCategory?,
    ) {
        when (category) {
            StatisticsCategory.FASTING -> {
                logEvent("statistic__fasting_history__click")
                sendEffect(MoveToFastingHistoryAction.INSTANCE, true)
            }

            StatisticsCategory.HYDRATION -> {
                logEvent("statistic__hydration_history__click")
                sendEffect(MoveToHydrationHistoryAction.INSTANCE, true)
            }

            StatisticsCategory.WEIGHT -> {
                logEvent("statistic__weight_history__click")
                sendEffect(MoveToWeightHistoryAction.INSTANCE, true)
            }

            else -> Unit
        }
    }

    // Only the sign of `direction` matters: any positive value moves forward, and zero or a
    // negative value moves back.
    private fun shiftPeriod(
        reducer: Reducer,
        direction: Int,
    ) {
        logEvent(
            if (direction > 0) {
                "statistic__next_week__click"
            } else {
                "statistic__previous_week__click"
            },
        )

        // Going forward from Mon 3–Sun 9 gives Mon 10–Sun 16.
        weekStart = if (direction > 0) {
            weekStart.plusDays(daysToShift)
        } else {
            weekStart.minusDays(daysToShift)
        }

        weekEnd = if (direction > 0) {
            weekEnd.plusDays(daysToShift)
        } else {
            weekEnd.minusDays(daysToShift)
        }

        // The holder gets the new range before `nextDateAvailable` is worked out from it.
        statisticsManager.updateDateRange(newStartDate = weekStart, newEndDate = weekEnd)

        // The test is strictly before: if today is Sun 16 and the week ends Sun 16, `canGoNext` is
        // false. Nothing here blocks a forward shift; it only sets the flag in the state.
        val canGoNext = weekEnd.toLocalDate().isBefore(today())

        reducer.updateState { copy(nextDateAvailable = canGoNext) }
    }

    // The screen's events, as the fragment and its lambdas send them.
    fun onEvent(event: TrackerEvent) = sendEvent(event)

    // A thin wrapper over the base class's `trackEvent`, so every screen event name goes through
    // one place.
    private fun logEvent(name: String) {
        trackEvent(name)
    }
}
