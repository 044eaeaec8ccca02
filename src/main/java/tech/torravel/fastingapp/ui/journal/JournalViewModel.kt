/*
 * Drives the journal screen by turning incoming CalendarEvents into JournalState changes,
 * navigation and error effects, and analytics events in handleEvent. OnInit builds the calendar
 * weeks that end at today, newest week first. Each day's journal items become an eagerly shared
 * StateFlow kept in dayLogsById, and the week list stays locked until those flows are in place.
 * Selecting a day by tap, swipe or the today button goes through selectDay. It updates the week
 * row and pager position, points activeJob at that day's flow so its items come back as
 * OnDayLogsUpdated events, and may ask the meal cache to refetch the day.
 */
package tech.torravel.fastingapp.ui.journal

import app.fasting.model.LoadingMealStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import app.insights3.JournalItemDeleter
import app.insights3.JournalByDateMapper
import kotlinx.coroutines.flow.stateIn
import app.insights3.InvalidateMealCacheInteractor
import app.jalvavio.JalvaVioCache
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import app.journal2.JournalSelectionType
import app.fasting.events.ContentScrollStateChanged
import app.fasting.events.OnJournalItemClicked
import app.fasting.events.OnRefreshPulled
import app.fasting.events.OnTodayClicked
import app.fasting.events.OnDayOfWeekClicked
import app.fasting.events.OnDayIsEmptyChanged
import app.fasting.events.DayLogList
import app.fasting.events.Progress
import app.fasting.events.OnDayLogsUpdated
import app.fasting.events.OnJournalItemRemoveClicked
import app.fasting.events.Fasting
import app.fasting.events.Hydration
import app.fasting.events.OnInit
import app.fasting.events.CalendarEffect
import app.fasting.events.CalendarEvent
import app.fasting.events.JournalState
import app.fasting.events.Meal
import app.fasting.events.OnMealRequestErrorOccurred
import app.fasting.events.MoveToEditFastingScreen
import app.fasting.events.MoveToHydrationScreen
import app.fasting.events.MoveToMealScreen
import app.fasting.events.OnScreenLoaded
import app.fasting.events.MoveToProfileScreen
import app.fasting.events.ShowServerErrorMessage
import app.fasting.events.ShowNoConnectionErrorMessage
import app.fasting.events.OnProfileClicked
import app.fasting.events.OnNewDateNow
import app.fasting.events.CalendarScrolled
import app.ui.compose2.BaseNetworkViewModel
import app.core2.DateRange
import app.core2.NetworkChecker
import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.fasting4.FastingHelpers
import app.ui.components.toEntryModel
import app.ui4.toDateRange
import errors.toAppError
import androidx.lifecycle.viewModelScope
import app.pedometer.util.today
import app.meal2.MealInfo
import errors.AppError
import app.fasting.events.DayEntry
import app.fasting.model.EmptyStateObject
import app.state4.ReducerBase
import app.state4.EventLogger
import app.journal.JournalDayData
import app.sync4.DateUtils
import app.fasting.events2.HydrationInfo
import app.shared.AppUtils
import app.journal2.SetDayEntryReducer
import app.journal2.UpdateDayReducer
import kotlin.jvm.internal.Ref
import app.journal2.JournalEmptyStateLoader
import kotlinx.coroutines.flow.Flow
import app.paging.CurrentDateHolder

class JournalViewModel(
    private val getWeekListByDateRangeInteractor: AppUtils,
    private val getWeekTitleByWeekInteractor: FastingHelpers,
    private val getJournalItemsByWeekMapFlowInteractor: JournalByDateMapper,
    private val deleteJournalItemInteractor: JournalItemDeleter,
    private val refreshMealDataByDayInteractor: InvalidateMealCacheInteractor,
    private val invalidateMealCacheInteractor: InvalidateMealCacheInteractor,
    private val getCurrentDateFlowInteractor: CurrentDateHolder,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<JournalState, CalendarEvent, CalendarEffect>(
    internetConnectionManager,
    analyticsTracker,
    JournalState("", emptyList(), 0, 0, false, false, LinkedHashMap()),
    logger = logger,
) {

    /**
     * Maps a day timestamp to that day's journal data, shared with a null placeholder until the
     * first value. It is cleared on each week reload and refilled later by updateWeeks' coroutine,
     * so a lookup can miss while a load is under way.
     */
    private val dayLogsById = LinkedHashMap<Long, StateFlow<JournalDayData?>>()
    /**
     * Holds the collection of the selected day's flow. observeDayLog cancels it before starting
     * the next one, so the previously selected day stops feeding OnDayLogsUpdated.
     */
    private var activeJob: Job? = null
    /**
     * Holds the timestamp of the day whose log is observed and refreshed on pull. It is null after
     * a week reload until a day is selected.
     */
    private var selectedDayId: Long? = null
    /**
     * Holds the date the weeks were last built for. loadWeeksForDate does nothing when handed the
     * same date, and only OnInit assigns it.
     */
    private var selectedDate: LocalDate? = null

    /**
     * selectDay sets this when the today button is used while the pager is on another week. The
     * next CalendarScrolled then just clears it instead of selecting that week's default day.
     */
    var skipNextSwipe = false

    init {
        // The initial load goes through the same event path as every other action.
        sendEvent(OnInit.INSTANCE)
    }

    override fun ReducerBase<JournalState, CalendarEvent>.handleEvent() {
        when (val action = event) {
            is OnScreenLoaded -> trackEvent("journal__screen__load")

            is OnDayOfWeekClicked -> selectDay(action.dayOfWeek, paginationSource = JournalSelectionType.CLICK_DAY)

            is CalendarScrolled -> {
                val page = action.weekPosition
                // Swipes are dropped while the list is locked (content scrolling or weeks still
                // loading) and once after a today jump. In both cases the flag is cleared.
                if (!state.isLockUpdateList && !skipNextSwipe) {
                    // page indexes weekList, where index 0 is the newest week.
                    val week = state.weekList[page]
                    val days = week.daysOfWeek.entries.mapIndexed { index, entry ->
                        val dayId = entry.key
                        val day = entry.value
                        // The current week selects today, older weeks select their last day.
                        val isSelected = if (page == 0) day.isToday else index == week.daysOfWeek.size - 1
                        Pair(dayId, day.copy(isSelected = isSelected))
                    }
                    // For page 0 this relies on the week holding today; first throws when no day
                    // is marked selected.
                    val selectedDay = week.copy(daysOfWeek = days.toMap(), isSelected = true).daysOfWeek.values
                        .first { it.isSelected }
                    // The selection flag is cleared on the copy passed on. With scrollToDay false,
                    // a swipe only observes the day and does not refetch its meals.
                    selectDay(
                        selectedDay.copy(isSelected = false),
                        scrollToDay = false,
                        paginationSource = JournalSelectionType.SWIPE_WEEK,
                    )
                } else {
                    skipNextSwipe = false
                }
            }

            is OnInit -> {
                // Cache invalidation runs in its own coroutine, so the week load below does not
                // wait for it.
                launch { invalidateMealCacheInteractor() }
                val date = today()
                loadWeeksForDate(date)
                // This is assigned only after the load, because loadWeeksForDate returns early
                // when the date already equals selectedDate and would skip the first load.
                selectedDate = date
                // Each failed meal request of the cache becomes the meal-request error the screen reports.
                collectIntents({ error -> OnMealRequestErrorOccurred(error) }, (invalidateMealCacheInteractor.mealDataManager as JalvaVioCache).updates)
                // Each emitted date becomes an OnNewDateNow event, which reloads the weeks unless the
                // date equals selectedDate.
                collectIntents({ newDate -> OnNewDateNow(newDate) }, getCurrentDateFlowInteractor())
            }

            is OnTodayClicked -> {
                val weeks = state.weekList
                val availableDays = weeks.first().daysOfWeek.values.filter { it.isAvailable }
                val availableCount = availableDays.size
                // The target is the newest week's last available day: with 3 available days it
                // takes index 2. With none, offset is 0, so weekIndex is 1 and dayIndex is 0,
                // which is the first day of the second week.
                val resetDay = if (availableCount > 0) {
                    weeks.first().daysOfWeek.values.filter { it.isAvailable }.toList()[availableCount - 1]
                } else {
                    val offset = 0 - availableCount
                    val weekIndex = offset / 7 + 1
                    val dayIndex = offset % 7
                    weeks[weekIndex].daysOfWeek.values.toList()[dayIndex]
                }
                // isToday lets selectDay set skipNextSwipe when the pager is showing another week.
                selectDay(resetDay, isToday = true, paginationSource = JournalSelectionType.CLICK_TODAY)
            }

            is ContentScrollStateChanged -> {
                val isExpanded = action.isScrolling
                // While the content scrolls the list is locked, so swipes and day selections are
                // ignored until scrolling stops.
                dispatch { it.copy(isLockUpdateList = isExpanded) }
            }

            is OnDayLogsUpdated -> {
                val dayId = action.dayTimestamp
                val status = action.fetchMealStatus
                // Loading updates are not written. The day keeps its previous entry, which
                // updateWeeks sets to Progress, until a final status arrives.
                if (status != LoadingMealStatus.INSTANCE) {
                    val items = action.dayList
                    dispatch(SetDayEntryReducer(dayId, items, status))
                }
            }

            is OnJournalItemClicked -> when (val card = action.item) {
                is Fasting -> {
                    sendEffect(MoveToEditFastingScreen(card.toEntryModel()), true)
                    trackEvent("journal__fasting_card__click")
                }

                is Hydration -> {
                    // The card's epoch-millisecond timestamp is split into the separate date and
                    // time that HydrationInfo takes.
                    val dateTime = DateUtils.epochMillisToLocalDateTime(card.timestamp)
                    val route = HydrationInfo(
                        card.hydrationId,
                        dateTime.toLocalDate(),
                        dateTime.toLocalTime(),
                        card.liquidCategory,
                        card.liquidTypeCategory,
                        card.totalVolumeMl,
                        card.totalVolumeOz,
                        card.hydrationVolumeMl,
                        card.units,
                    )
                    sendEffect(MoveToHydrationScreen(route), true)
                    trackEvent("journal__hydration_card__click")
                }

                is Meal -> {
                    // A missing photo URL is passed on as an empty string.
                    val route = MealInfo(
                        card.id,
                        card.timestamp,
                        card.calories,
                        card.comment,
                        card.photoUrl.orEmpty(),
                        card.mealType,
                        card.mealAnswers,
                    )
                    sendEffect(MoveToMealScreen(route), true)
                    trackEvent("journal__meal_card__click")
                }

                else -> Unit
            }

            is OnJournalItemRemoveClicked -> {
                val card = action.item
                // A failed deletion goes through handleDeleteError with tracking on, so it also
                // logs journal__meal__delete_failed.
                launch(onError = { error -> handleDeleteError(error.toAppError(), true); true }) {
                    deleteJournalItemInteractor.deleteJournalItem(card)
                }
            }

            is OnRefreshPulled -> launch { selectedDayId?.let { refreshDay(it) } }

            is OnDayIsEmptyChanged -> {
                val dayId = action.dayTimestamp
                val isHighlighted = !action.isEmpty
                // Every day in every week with that timestamp gets hasData set to whether it holds
                // items; all other days are kept as they are.
                dispatch { state ->
                    state.copy(
                        weekList = state.weekList.map { week ->
                            week.copy(
                                daysOfWeek = week.daysOfWeek.mapValues { (_, day) ->
                                    if (day.dayTimestamp == dayId) day.copy(hasData = isHighlighted) else day
                                },
                            )
                        },
                    )
                }
            }

            is OnMealRequestErrorOccurred -> handleDeleteError(action.exception.toAppError(), false)

            is OnProfileClicked -> sendEffect(MoveToProfileScreen.INSTANCE, true)

            is OnNewDateNow -> loadWeeksForDate(action.now)
        }
    }

    /**
     * Shows an error message effect for a failed meal request or deletion. When trackFailure is
     * set, it also logs the event with the error's cause message as its parameter. A network error
     * is replaced by a server error before the message is chosen, and the check picks the message
     * from that replaced value.
     */
    private fun ReducerBase<JournalState, CalendarEvent>.handleDeleteError(
        error: AppError,
        trackFailure: Boolean,
    ) {
        var appError = error
        if (appError.isNetworkError()) {
            appError = AppError.ServerError(Throwable())
        }
        if (appError.isNetworkError()) {
            sendEffect(ShowNoConnectionErrorMessage.INSTANCE, true)
        } else {
            sendEffect(ShowServerErrorMessage.INSTANCE, true)
        }
        if (trackFailure) {
            val params = hashMapOf<String, Any?>("error" to appError.cause?.message)
            trackEvent("journal__meal__delete_failed", params)
        }
    }

    /**
     * Does nothing while the list is locked. Otherwise, in a coroutine, it updates the selection
     * through UpdateDayReducer against the weeks current at dispatch time. It then starts
     * observing the day's log and, when scrollToDay is true, asks the meal cache to refetch that
     * day.
     */
    private fun ReducerBase<JournalState, CalendarEvent>.selectDay(
        day: JournalDayOfWeek,
        isToday: Boolean = false,
        scrollToDay: Boolean = true,
        paginationSource: JournalSelectionType,
    ) {
        if (!state.isLockUpdateList) {
            launch {
                if (isToday && state.weekPosition != 0) {
                    skipNextSwipe = true
                }
                // The day's page, its week (shown and titled) and the today button (UpdateDayReducer), of the weeks as
                // they stand when it runs: the days' marks (OnDayIsEmptyChanged) come in on other threads.
                val weeks = Ref.ObjectRef<List<JournalWeek>>()
                val week = Ref.ObjectRef<JournalWeek>()
                dispatch { current ->
                    weeks.element = current.weekList
                    // The day's timestamp must be a key in one of the loaded weeks; otherwise
                    // first throws.
                    week.element = weeks.element.first { it.daysOfWeek.containsKey(day.dayTimestamp) }
                    UpdateDayReducer(weeks, day, this@JournalViewModel, week, getDayPagerPosition(weeks.element, day), weeks.element.indexOf(week.element), current.isLockUpdateList)(current)
                }
                // If the day's flow is not in dayLogsById yet, nothing is collected here;
                // updateWeeks observes selectedDayId again once it fills the map.
                observeDayLog(day.dayTimestamp)
                if (scrollToDay) {
                    refreshDay(day.dayTimestamp)
                }
            }
        }
    }

    /**
     * Rebuilds the calendar for the weeks ending at date, unless date is already selectedDate. Day
     * flows and the selected day are dropped first, so observing or refreshing finds nothing until
     * updateWeeks refills the map.
     */
    private fun ReducerBase<JournalState, CalendarEvent>.loadWeeksForDate(date: LocalDate) {
        if (selectedDate == date) {
            return
        }
        dayLogsById.clear()
        selectedDayId = null

        // The range starts five weeks before date and ends on date.
        val from = date.minusWeeks(5)
        val range = DateRange(from, date)
        // The list is reversed so index 0 is the week holding date, which the pager and
        // getDayPagerPosition treat as the newest.
        val weeks = AppUtils.buildPastCalendarWeeks(getWeekListByDateRangeInteractor, range).reversed()

        // Passing true makes every available day show Progress and keeps the list locked until the
        // day flows are set up.
        updateWeeks(weeks, true)

        // The newest week starts selected, with today as its selected day.
        val fixedWeeks = weeks.mapIndexed { index, week ->
            if (index == 0) {
                week.copy(
                    daysOfWeek = week.daysOfWeek.mapValues { (_, day) ->
                        if (day.isToday) day.copy(isSelected = true) else day
                    },
                    isSelected = true,
                )
            } else {
                week
            }
        }
        // This dispatch follows updateWeeks' own dispatch, so the weeks reach state after the
        // Progress map. The title comes from the newest week.
        dispatch { it.copy(weekRangeTitle = FastingHelpers.formatWeekRange(fixedWeeks[0]), weekList = fixedWeeks) }
    }

    /**
     * Replaces dayStateMap with Progress for every available day, so unavailable days have no
     * entry, and locks the list when showProgress is true. A coroutine then registers each day's
     * flow, starts the per-day empty-state collections and unlocks the list.
     */
    private fun ReducerBase<JournalState, CalendarEvent>.updateWeeks(
        weeks: List<JournalWeek>,
        showProgress: Boolean,
    ) {
        val loadingDayLogs = weeks.map { it.daysOfWeek.values.toList() }.flatten().asSequence()
            .filter { it.isAvailable }
            .associate { it.dayTimestamp to Progress.INSTANCE }
        dispatch { it.copy(dayStateMap = loadingDayLogs, isLockUpdateList = showProgress) }
        launch {
            run {
                // Eagerly starts each upstream at once in viewModelScope with null as the
                // placeholder value, which the later filterNotNull calls skip.
                dayLogsById.putAll(getJournalItemsByWeekMapFlowInteractor.collectJournalItemsByDate(weeks).mapValues { it.value.stateIn(viewModelScope, SharingStarted.Eagerly, null) })
                // Each loaded day marks itself in the week row while it holds items (OnDayIsEmptyChanged).
                weeks.flatMap { it.daysOfWeek.keys }.forEach { date -> dayLogsById[date]?.let { collectFlow(JournalEmptyStateLoader(date, null), it.filterNotNull()) } }
                // A day selected while the flows were missing got no collection, so it is observed
                // again here.
                selectedDayId?.let { observeDayLog(it) }
                dispatch { it.copy(isLockUpdateList = false) }
            }
        }
    }

    // Pager pages run from the newest day backwards, the newest week only holds its available days.
    private fun getDayPagerPosition(weeks: List<JournalWeek>, day: JournalDayOfWeek): Int {
        val week = weeks.first { it.daysOfWeek.containsKey(day.dayTimestamp) }
        val weekIndex = weeks.indexOf(week)
        val availableDaysCount = weeks.first().daysOfWeek.values.filter { it.isAvailable }.size
        val dayIndex = week.daysOfWeek.keys.indexOf(day.dayTimestamp)
        val previousWeeks = if (weekIndex == 0) 0 else weekIndex - 1
        val weekOffset = if (weekIndex != 0) week.daysOfWeek.size else 0
        // Example: the newest week has 3 available days, so its day at index 1 is page 0 + (3-1-1)
        // = 1. In week 1 with 7 days, index 6 gives 0 + (2-6) + 7 = 3 and index 0 gives 9. In week
        // 2, index 6 gives 7 + (2-6) + 7 = 10. Older weeks are counted as 7 days each.
        return previousWeeks * 7 + (availableDaysCount - 1 - dayIndex) + weekOffset
    }

    /**
     * Cancels the previous day's collection before starting one for dayId. When dayId has no flow
     * yet, activeJob becomes null but selectedDayId is still set, so updateWeeks can pick it up.
     */
    private fun ReducerBase<JournalState, CalendarEvent>.observeDayLog(dayId: Long) {
        selectedDayId = dayId
        activeJob?.cancel(null)
        activeJob = dayLogsById[dayId]?.let { dayLogFlow ->
            collectIntents({ dayLog -> OnDayLogsUpdated(dayId, dayLog.itemList, dayLog.fetchMealStatus) }, dayLogFlow.filterNotNull())
        }
    }

    /**
     * Asks the meal cache to refetch a single day, and only for days that already have a flow. It
     * launches in viewModelScope directly rather than in the reducer, and reports a failure back
     * as an event.
     */
    private fun refreshDay(dayId: Long) {
        val dayLogFlow = dayLogsById[dayId]
        if (dayLogFlow != null) {
            // The !! throws if toLocalDate returns null for this timestamp.
            val dayFlow = FastingHelpers.toLocalDate(dayId)!!
            viewModelScope.launch(EmptyCoroutineContext) {
                // A failed meal request is the meal-request error the screen reports.
                try {
                    (refreshMealDataByDayInteractor.mealDataManager as JalvaVioCache).ensureDays(toDateRange(dayFlow, dayFlow), true)
                } catch (e: Exception) {
                    // The failure is sent as an event instead of being handled here, so it reaches
                    // handleDeleteError through handleEvent with tracking off.
                    sendEvent(OnMealRequestErrorOccurred(e))
                }
            }
        }
    }
}
