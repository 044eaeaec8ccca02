package tech.torravel.fastingapp.ui.journal

import app.fasting.model.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import gq.h2_2
import kotlinx.coroutines.flow.asStateFlow
import app.insights3.DeleteJournalItemInteractor
import app.insights3.GetJournalItemsByWeekMapFlowInteractor
import app.insights3.GetMealRequestErrorFlowInteractor
import app.insights3.InvalidateMealCacheInteractor
import app.insights3.RefreshMealDataByDayInteractor
import app.journal.DayItem
import app.journal.WeekItem
import app.journal2.PaginationSource
import app.fasting.events.CalendarExpandedChanged
import app.fasting.events.CardClicked
import app.fasting.events.ClickButtonFast
import app.fasting.events.ClickButtonResetWeek
import app.fasting.events.DayClicked
import app.fasting.events.DayHighlightChanged
import app.fasting.events.DayLogLoaded
import app.fasting.events.DayLogLoading
import app.fasting.events.DayLogUpdated
import app.fasting.events.DeleteCardClicked
import app.fasting.events.FastingCard
import app.fasting.events.HydrationCard
import app.fasting.events.Init
import app.fasting.events.JournalEffect
import app.fasting.events.JournalEvent
import app.fasting.events.JournalState
import app.fasting.events.MealCard
import app.fasting.events.MealRequestError
import app.fasting.events.OpenFastingDetails
import app.fasting.events.OpenHydrationDetails
import app.fasting.events.OpenMealDetails
import app.fasting.events.ScreenLoaded
import app.fasting.events.SelectedDayIsPastAlert
import app.fasting.events.ShowDeleteError
import app.fasting.events.ShowNoInternetError
import app.fasting.events.ShowSelectedDayIsPastAlert
import app.fasting.events.TryChangeWeek
import app.fasting.events.WeekPageChanged
import app.ui.compose2.BaseNetworkViewModel
import app.core2.DateRange
import app.core2.NetworkChecker
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.ui.components.toFastingRoute
import app.fasting4.GetWeekTitleByWeekInteractor
import errors.toAppError
import app.ui5.analyticsParams
import app.pedometer.util.today
import app.jalvavio.MealRepositoryImpl
import errors.AppError
import t70.UnexpectedError
import app.meal2.MealRoute
import app.state4.ReducerBase
import app.state4.EventLogger
import app.paging.GetCurrentDateFlowInteractor
import app.sync4.toLocalDateTime
import app.fasting.events2.HydrationRoute
import app.shared.GetWeekListByDateRangeInteractor
import app.insights4.d_2
import app.fasting.refresh.CurrentDateRepositoryImpl

class JournalViewModel(
    private val getWeekListByDateRangeInteractor: GetWeekListByDateRangeInteractor,
    private val getWeekTitleByWeekInteractor: GetWeekTitleByWeekInteractor,
    private val getJournalItemsByWeekMapFlowInteractor: GetJournalItemsByWeekMapFlowInteractor,
    private val deleteJournalItemInteractor: DeleteJournalItemInteractor,
    private val refreshMealDataByDayInteractor: RefreshMealDataByDayInteractor,
    private val getMealRequestErrorFlow: GetMealRequestErrorFlowInteractor,
    private val invalidateMealCacheInteractor: InvalidateMealCacheInteractor,
    private val getCurrentDateFlowInteractor: GetCurrentDateFlowInteractor,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<JournalState, JournalEvent, JournalEffect>(
    internetConnectionManager,
    analyticsTracker,
    JournalState("", emptyList(), 0, 0, false, false, LinkedHashMap()),
    logger = logger,
) {

    private val dayLogsById = LinkedHashMap<Long, h2_2>()
    private var activeJob: Job? = null
    private var selectedDayId: Long? = null
    private var selectedDate: LocalDate? = null

    /**
     * This is set when a reset to today moves the pager, so the page change that follows is
     * swallowed once and does not select a second day.
     */
    var skipNextSwipe = false

    init {
        onEvent(Init)
    }

    override fun ReducerBase<JournalState, JournalEvent>.handleEvent() {
        when (val action = event) {
            is ScreenLoaded -> trackEvent("journal__screen__load")

            is DayClicked -> selectDay(action.day, paginationSource = PaginationSource.CLICK_DAY)

            is WeekPageChanged -> {
                val page = action.page
                if (!state.isLoading && !skipNextSwipe) {
                    val week = state.weeks[page]
                    val days = week.days.entries.mapIndexed { index, entry ->
                        val dayId = entry.key
                        val day = entry.value
                        // The current week selects today, older weeks select their last day.
                        val isSelected = if (page == 0) day.isToday else index == week.days.size - 1
                        Pair(dayId, day.copy(isHighlighted = false, isSelected = isSelected))
                    }
                    // first throws if no day ends up selected, so page 0 must contain a day with
                    // isToday.
                    val selectedDay = week.copy(days = days.toMap(), isSelected = true).days.values
                        .first { it.isSelected }
                    // scrollToDay is false, so a swipe selects the day without refreshing it.
                    selectDay(
                        selectedDay.copy(isHighlighted = false, isSelected = false),
                        scrollToDay = false,
                        paginationSource = PaginationSource.SWIPE_WEEK,
                    )
                } else {
                    // Clearing the flag here means only one page change is ignored after a reset.
                    skipNextSwipe = false
                }
            }

            is Init -> {
                launch { invalidateMealCacheInteractor() }
                val date = today()
                // This must run before selectedDate is set: loadWeeksForDate returns early when
                // selectedDate equals the date, so setting it first would skip the first load.
                loadWeeksForDate(date)
                selectedDate = date
                val currentDateFlow =
                    (getCurrentDateFlowInteractor.repository as CurrentDateRepositoryImpl).currentDate
                // Each emitted date becomes a TryChangeWeek event, which reloads the weeks unless
                // the date equals selectedDate.
                observe({ newDate -> TryChangeWeek(newDate) }, currentDateFlow.asStateFlow())
                val mealRequestErrors =
                    (getMealRequestErrorFlow.mealRepository as MealRepositoryImpl).mealRequestErrors
                observe({ error -> MealRequestError(error) }, mealRequestErrors)
            }

            is ClickButtonResetWeek -> {
                val weeks = state.weeks
                val availableDays = weeks.first().days.values.filter { it.isAvailable }
                val availableCount = availableDays.size
                val resetDay = if (availableCount > 0) {
                    weeks.first().days.values.filter { it.isAvailable }.toList()[0]
                } else {
                    // availableCount is 0 here, so offset is 0, weekIndex is 1 and dayIndex is 0.
                    // This selects the first day of the second week.
                    val offset = 0 - availableCount
                    val weekIndex = offset / 7 + 1
                    val dayIndex = offset % 7
                    weeks[weekIndex].days.values.toList()[dayIndex]
                }
                selectDay(resetDay, isToday = true, paginationSource = PaginationSource.CLICK_TODAY)
            }

            is CalendarExpandedChanged -> {
                val isExpanded = action.isExpanded
                updateState { it.copy(isCalendarExpanded = isExpanded) }
            }

            is DayLogUpdated -> {
                val dayId = action.dayId
                val status = action.status
                // Loading updates are not written. The day keeps its previous entry, which
                // updateWeeks sets to DayLogLoading, until a final status arrives.
                if (status != LoadingState) {
                    val items = action.items
                    updateState { it.copy(dayLogs = it.dayLogs + (dayId to DayLogLoaded(items, status))) }
                }
            }

            is CardClicked -> when (val card = action.card) {
                is FastingCard -> {
                    val route = card.toFastingRoute()
                    sendEffect(OpenFastingDetails(route), true)
                    trackEvent("journal__fasting_card__click")
                }

                is HydrationCard -> {
                    val dateTime = toLocalDateTime(card.timestamp)
                    val route = HydrationRoute(
                        card.id,
                        dateTime.toLocalDate(),
                        dateTime.toLocalTime(),
                        card.drinkType,
                        card.unit,
                        card.amount,
                        card.volume,
                        card.hydrationRate,
                        card.source,
                    )
                    sendEffect(OpenHydrationDetails(route), true)
                    trackEvent("journal__hydration_card__click")
                }

                is MealCard -> {
                    val route = MealRoute(
                        card.logId,
                        card.timestamp,
                        card.mealType,
                        card.name,
                        null,
                        card.mealKind,
                        card.foods,
                    )
                    sendEffect(OpenMealDetails(route), true)
                    trackEvent("journal__meal_card__click")
                }

                else -> Unit
            }

            is DeleteCardClicked -> {
                val card = action.card
                // Only delete failures are tracked. Meal request errors reuse this path with
                // tracking off.
                launch(onError = { error -> handleDeleteError(error, true) }) {
                    deleteJournalItemInteractor(card)
                }
            }

            is ClickButtonFast -> launch { selectedDayId?.let { refreshDay(it) } }

            is DayHighlightChanged -> {
                val dayId = action.dayId
                val isHighlighted = action.isHighlighted
                updateState { state ->
                    state.copy(
                        weeks = state.weeks.map { week ->
                            week.copy(
                                days = week.days.mapValues { (_, day) ->
                                    if (day.id == dayId) day.copy(isHighlighted = isHighlighted) else day
                                },
                            )
                        },
                    )
                }
            }

            is MealRequestError -> handleDeleteError(action.error.toAppError(), false)

            is ShowSelectedDayIsPastAlert -> sendEffect(SelectedDayIsPastAlert, true)

            is TryChangeWeek -> loadWeeksForDate(action.date)
        }
    }

    private fun ReducerBase<JournalState, JournalEvent>.handleDeleteError(
        error: AppError,
        trackFailure: Boolean,
    ) {
        var appError = error
        if (isNoInternetError(appError)) {
            appError = UnexpectedError(Throwable(), 0)
        }
        if (isNoInternetError(appError)) {
            sendEffect(ShowNoInternetError, true)
        } else {
            sendEffect(ShowDeleteError, true)
        }
        if (trackFailure) {
            val params: HashMap<String, Any?> by appError.analyticsParams()
            trackEvent("journal__meal__delete_failed", params)
        }
    }

    private fun ReducerBase<JournalState, JournalEvent>.selectDay(
        day: DayItem,
        isToday: Boolean = false,
        scrollToDay: Boolean = true,
        paginationSource: PaginationSource,
    ) {
        // Selections made while weeks are loading are dropped.
        if (!state.isLoading) {
            launch {
                if (isToday) {
                    skipNextSwipe = true
                }
                updateState { it.copy(selectedDayPosition = getDayPagerPosition(it.weeks, day)) }
                // The day is observed before the refresh, so refreshed data reaches the observer
                // for this day.
                observeDayLog(day.id)
                if (scrollToDay) {
                    refreshDay(day.id)
                }
            }
        }
    }

    private fun ReducerBase<JournalState, JournalEvent>.loadWeeksForDate(date: LocalDate) {
        if (selectedDate == date) {
            return
        }
        // The flows and the selected id from the old range are dropped, so the next load cannot
        // re-observe a day outside the new range.
        dayLogsById.clear()
        selectedDayId = null

        // The range covers the given date and the 35 days before it. Index 0 of the result is
        // treated as the week holding today.
        val from = date.minusWeeks(5)
        val range = DateRange(from, date)
        val weeks = getWeekListByDateRangeInteractor(range).toList()

        updateWeeks(weeks, true)

        // The newest week starts selected, with today as its selected day.
        val fixedWeeks = weeks.mapIndexed { index, week ->
            if (index == 0) {
                week.copy(
                    days = week.days.mapValues { (_, day) ->
                        if (day.isToday) day.copy(isHighlighted = false, isSelected = true) else day
                    },
                    isSelected = true,
                )
            } else {
                week
            }
        }
        updateState { it.copy(title = getWeekTitleByWeekInteractor(fixedWeeks[0]), weeks = fixedWeeks) }
    }

    private fun ReducerBase<JournalState, JournalEvent>.updateWeeks(
        weeks: List<WeekItem>,
        showProgress: Boolean,
    ) {
        // Only available days get a loading entry, and this map replaces dayLogs as a whole.
        val loadingDayLogs = weeks.map { it.days.values.toList() }.flatten().asSequence()
            .filter { it.isAvailable }
            .associate { it.id to DayLogLoading }
        launchFlowAction(
            {
                updateState { it.copy(dayLogs = loadingDayLogs, isLoading = showProgress) }
            },
            null,
            {
                dayLogsById.putAll(getJournalItemsByWeekMapFlowInteractor(weeks))
                // observeDayLog may have run before the flows arrived and found none. The stored
                // selectedDayId is observed again now that dayLogsById is filled.
                selectedDayId?.let { observeDayLog(it) }
                updateState { it.copy(isLoading = false) }
            },
        )
    }

    // Pager pages run from the newest day backwards, the newest week only holds its available days.
    private fun getDayPagerPosition(weeks: List<WeekItem>, day: DayItem): Int {
        // containsValue and indexOf compare with equals, so the flags on day must match the copy
        // held in weeks. If no week holds an equal day, first throws NoSuchElementException.
        val week = weeks.first { it.days.containsValue(day) }
        val weekIndex = weeks.indexOf(week)
        val availableDaysCount = weeks.first().days.values.filter { it.isAvailable }.size
        val dayIndex = week.days.values.indexOf(day)
        val previousWeeks = if (weekIndex == 0) 0 else weekIndex - 1
        val weekOffset = if (weekIndex != 0) week.days.size else 0
        // Pages count back from the newest available day, and every older week is taken as 7 days.
        // With 3 available days in week 0, its days sit at pages 2, 1 and 0. The last day of week
        // 1 is page 3 and its first day is page 9. The last day of week 2 is page 10.
        return previousWeeks * 7 + (availableDaysCount - 1 - dayIndex) + weekOffset
    }

    private fun observeDayLog(dayId: Long) {
        // The id is stored even when no flow exists yet for it, so updateWeeks can attach the
        // observer later. In that case activeJob stays null.
        selectedDayId = dayId
        activeJob?.cancel(null)
        activeJob = dayLogsById[dayId]?.let { dayLogFlow ->
            observe({ dayLog -> DayLogUpdated(dayId, dayLog.items, dayLog.status) }, dayLogFlow.filterNotNull())
        }
    }

    private fun refreshDay(dayId: Long) {
        val dayLogFlow = dayLogsById[dayId]
        if (dayLogFlow != null) {
            val dayFlow = d_2(dayLogFlow, 3)
            coroutineScope.launch(EmptyCoroutineContext) {
                refreshMealDataByDayInteractor(dayFlow.first(), true)
            }
        }
    }
}
