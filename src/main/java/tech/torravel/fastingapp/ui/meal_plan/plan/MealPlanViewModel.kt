/*
 * Runs the meal-plan calendar screen. Each CalendarEvent goes through handleEvent, which updates
 * MealPlanState, sends a navigation effect or starts a coroutine. handleError turns failures into
 * an error message resource. OnInit subscribes to the fasting-plan, recipe-save and current-date
 * flows and feeds each value back in as its own event. A new date, a retry or an applied meal
 * rebuilds a one-week calendar from today, works out per-day meal progress and loads today's daily
 * plan, while selectedDate skips reloads when the date has not changed.
 */
package tech.torravel.fastingapp.ui.meal_plan.plan

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import analytics3.BaseFastingViewModel
import analytics3.TrackingEventType
import app.core2.NetworkChecker
import kotlin.jvm.internal.Ref
import app.paging.CurrentDateHolder
import errors.AppError
import app.fasting.usecase.FastingPlansFlowProvider
import app.analytics5.ZenletoUnlockGate as UnlockGate
import app.analytics5.AnalyticsEvent2 as UnlockTrigger
import app.journal.JournalDayOfWeek
import app.journal.JournalWeek
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import app.meal.MealPlanConfig
import app.mealplan2.DailyMealPlanMapper
import app.mealplan2.PrefsMealPlanStore
import app.state4.BatchingReducer
import app.state4.EventLogger
import app.state4.ReducerBase
import app.calendar.events.CalendarEvent
import app.calendar.events.MealPlanState
import app.calendar.events.OnCalendarScrolled
import app.calendar.events.ContentScrollStateChanged as OnContentScrollStateChanged
import app.calendar.events.OnDayClicked
import app.calendar.events.OnFastingPlanChanged
import app.calendar.events.OnInit
import app.calendar.events.OnMealApplied
import app.calendar.events.OnNewDateNow
import app.calendar.events.OnRecipeClicked
import app.calendar.events.OnRecipeSaveUpdate
import app.calendar.events.OnRetryClicked
import app.calendar.events.OnTodayClicked
import app.calendar.events.Progress
import app.recipes.UnsaveRecipeStateHolder
import app.shared.AppUtils
import java.time.LocalDate
import app.core2.DateRange
import app.insights3.AvailabilityType
import app.pedometer.util.today
import app.sync4.epochMillisToLocalDate

internal class MealPlanViewModel(
    private val freemiumManager: UnlockGate,
    private val getDailyMealPlanInteractor: DailyMealPlanMapper,
    private val getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    internal val mealPlanConfigPropertyInteractor: PrefsMealPlanStore,
    private val getSaveRecipeUpdateFlowInteractor: UnsaveRecipeStateHolder,
    private val getWeekListByDateRangeInteractor: AppUtils,
    private val getCurrentDateFlowInteractor: CurrentDateHolder,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseFastingViewModel<MealPlanState, CalendarEvent, CalendarSideEffect>(
    getWeekListByDateRangeInteractor,
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MealPlanState.initialState,
    logger = logger,
) {

    /**
     * Date of the today cell from the last loadMealPlan. It stays null until the first load, so
     * the first OnNewDateNow always differs from it and starts a load.
     */
    private var selectedDate: LocalDate? = null

    private var lastWeekIndex = Int.MIN_VALUE
    private var lastDayIndex = Int.MIN_VALUE

    init {
        // Sent at construction, so the flow subscriptions start without any call from the screen.
        sendEvent(OnInit.instance)
    }

    override fun ReducerBase<MealPlanState, CalendarEvent>.handleError(
        appError: AppError
    ) {
        val errorMessageRes = appError.getErrorMessageRes()
        // isLoading is cleared together with setting the message, so a failed load does not stay
        // in the loading state.
        updateState { copy(errorMessageRes = errorMessageRes, isLoading = false) }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun ReducerBase<MealPlanState, CalendarEvent>.handleEvent() {
        when (val calendarEvent = event) {
            is OnInit -> {
                launch {
                    // Each collector runs in viewModelScope through launchIn, so it outlives this
                    // launched block. map is used only to turn every value into an event.
                    getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow()
                        .distinctUntilChanged()
                        .map { fastingPlan -> sendEvent(OnFastingPlanChanged(fastingPlan)) }
                        .launchIn(viewModelScope)

                    getSaveRecipeUpdateFlowInteractor()
                        .map { sendEvent(OnRecipeSaveUpdate(it)) }
                        .launchIn(viewModelScope)

                    // The first date emitted always starts the initial meal-plan load, because
                    // selectedDate is still null at that point.
                    getCurrentDateFlowInteractor()
                        .map { sendEvent(OnNewDateNow(it)) }
                        .launchIn(viewModelScope)
                }
            }

            is OnDayClicked -> sendDayInteraction(
                oldDay = calendarEvent.day,
                forwardingType = TrackingEventType.CLICK_DAY,
            )

            is OnRecipeClicked -> {
                // The navigation effect is sent only from inside the block passed to runIfUnlocked
                // with the MEAL_PLAN trigger.
                freemiumManager.runIfUnlocked(UnlockTrigger.MEAL_PLAN) {
                    sendEffect(NavigateToRecipeInfo(calendarEvent.meal))
                }
            }

            is OnCalendarScrolled -> {
                val state = this.state
                // When the list is locked or isInitialized is set, the scroll is dropped and the
                // flag is cleared, so only that one scroll is ignored.
                if (state.isLockUpdateList || isInitialized) {
                    isInitialized = false
                    return
                }

                // Falls back to week 0 when no week contains today, because indexOfFirst returns
                // -1 in that case.
                val currentWeekIndex = state.weekList.indexOfFirst { journalWeek ->
                    journalWeek.daysOfWeek.values.any { it.isToday }
                }.let { index -> if (index == -1) 0 else index }

                // weekPosition must be a valid index into weekList, or this access throws.
                val swipeState = state.weekList[calendarEvent.weekPosition]

                val days = swipeState.daysOfWeek.entries.mapIndexed { index: Int, dayEntry ->
                    dayEntry.key to dayEntry.value.copy(
                        isAvailable = false,
                        isSelected = when {
                            // Picks the day to select. In today's week it is today. In any week
                            // other than week 0 it is the first day. In week 0, when that is not
                            // today's week, the days that were available are kept selected. For
                            // example, swiping to week 2 selects its day at index 0.
                            currentWeekIndex == calendarEvent.weekPosition -> {
                                dayEntry.value.isToday
                            }

                            calendarEvent.weekPosition != 0 -> index == 0

                            else -> dayEntry.value.isAvailable
                        },
                    )
                }.toMap()

                val weekSwipe = swipeState.copy(
                    daysOfWeek = days,
                    isSelected = true,
                )

                // first throws NoSuchElementException if the rules above selected no day. The
                // swiped copy is used only to find this day.
                val day = weekSwipe.daysOfWeek.values.first { journalDayOfWeek ->
                    journalDayOfWeek.isSelected
                }

                // The chosen day is passed with its selected and available flags cleared.
                sendDayInteraction(
                    oldDay = day.copy(
                        isSelected = false,
                        isAvailable = false,
                    ),
                    forwardingType = TrackingEventType.SWIPE_WEEK,
                )
            }

            is OnTodayClicked -> {
                // Finds the today cell across all weeks. This throws if the calendar holds no
                // today.
                val today = state.weekList.first { journalWeek ->
                    journalWeek.daysOfWeek.values.any { it.isToday }
                }.daysOfWeek.values.first { it.isToday }

                sendDayInteraction(
                    oldDay = today,
                    forwardingType = TrackingEventType.CLICK_TODAY,
                    changeDateByToday = true,
                )
            }

            is OnRetryClicked -> {
                // The state is reset before OnMealApplied is sent, so the reload starts from
                // default values.
                launch {
                    updateState { toDefaultState() }
                    sendEvent(OnMealApplied.instance)
                }
            }

            is OnMealApplied -> loadMealPlan()

            is OnContentScrollStateChanged -> updateState {
                copy(isScrolledContent = calendarEvent.isScrolling)
            }

            is OnRecipeSaveUpdate -> {
                updateState { copy(recipeSaveUpdate = calendarEvent.status) }
            }

            is OnFastingPlanChanged -> launch {
                updateState { copy(fastingPlan = calendarEvent.fastingPlan) }
            }

            is OnNewDateNow -> {
                // Reloads only when the reported date differs from the one loaded last. Repeated
                // emissions of the same day are ignored.
                if (selectedDate != calendarEvent.now) {
                    loadMealPlan()
                }
            }
        }
    }

    private fun ReducerBase<MealPlanState, CalendarEvent>.loadMealPlan() =
        launch {
            // Builds the calendar for the range from today to six days later, with availability
            // limited to that range.
            val weekList = AppUtils.buildCalendarWeeks(DateRange(today(), today().plusDays(6)), today(), today().plusDays(7), AvailabilityType.ONLY_IN_RANGE)
            val mealProgress = loadDayProgress(weekList)
            val today = weekList.flatMap { journalWeek -> journalWeek.daysOfWeek.values }
                .first { it.isToday }

            // Saved so that later OnNewDateNow events for the same day skip the reload.
            selectedDate = today.dayTimestamp.epochMillisToLocalDate()
            // The week list and progress are published before the daily plan is requested. That
            // plan arrives later in a separate state update.
            updateState {
                copy(
                    weekList = weekList,
                    isLoading = false,
                    progress = mealProgress,
                )
            }
            // Only today's plan is loaded. Its key is the position from findWeekIndex, and the
            // meal-plan config is read fresh each time.
            loadDailyMealPlan(
                dayIndex = findWeekIndex(weekList, today),
                mealPlanConfig = mealPlanConfigPropertyInteractor.read(),
            )
        }

    internal fun ReducerBase<MealPlanState, CalendarEvent>.loadDailyMealPlan(
        dayIndex: Int,
        mealPlanConfig: MealPlanConfig?,
    ) = launch {
        val dailyMeal = getDailyMealPlanInteractor(dayIndex, mealPlanConfig)
        // Merges into the existing map, so a plan already stored for the same index is replaced
        // and other days are kept.
        updateState { copy(dailyMeals = dailyMeals + (dayIndex to dailyMeal)) }
    }

    /**
     * Builds the meal progress of every available day, keyed by its position
     */
    private suspend fun loadDayProgress(weekList: List<JournalWeek>): Map<Int, Progress> {
        // A mutable counter that the associate lambda can increment.
        val indexCounter = Ref.IntRef()
        return weekList.flatMap { JournalWeek -> JournalWeek.daysOfWeek.values }
            .asSequence()
            .filter { it.isAvailable }
            .associate {
                // Post-increment gives the keys 0, 1, 2 and so on, in calendar order over
                // available days only. Three available days give keys 0, 1 and 2. Each value reads
                // the config again.
                indexCounter.element++ to getMealProgress()
            }
    }

    private suspend fun getMealProgress(): Progress {
        // Falls back to 3 meals when read returns no config.
        return Progress(
            mealPlanConfigPropertyInteractor.read()?.mealCount ?: 3,
        )
    }

    /**
     * Position of the day counted from the first available day of the calendar
     */
    internal fun findWeekIndex(weekList: List<JournalWeek>, day: JournalDayOfWeek): Int {
        // weekIndex is the week's position. countMinusDays counts the available days of the first
        // week, and indexDay is the day's slot within its week. In week 0 the result is indexDay
        // minus the first week's unavailable slots. Later weeks add full weeks after the first.
        // For example, with 3 available days in week 0, slot 5 of week 0 gives 5-(7-3)=1, and slot
        // 2 of week 1 gives 0*7+3+2=5.
        weekList.forEach { journalWeek: JournalWeek ->
            if (journalWeek.daysOfWeek.containsValue(day)) {
                // indexOf returns the first week equal to this one, which is the same week the
                // loop reached unless an earlier week is equal to it.
                val weekIndex: Int = weekList.indexOf(journalWeek)

                val firstWeekMinusDays = weekList.first().daysOfWeek.values.filter { it.isAvailable }
                val countMinusDays = firstWeekMinusDays.size

                val indexDay: Int = journalWeek.daysOfWeek.values.indexOf(day)
                val calendarIndex = if (weekIndex == 0) indexDay - (7 - countMinusDays) else
                    (if (weekIndex == 0) 0 else weekIndex - 1) * 7 + (countMinusDays + indexDay)
                return calendarIndex
            }
        }
        // Thrown when no week contains a value equal to day.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }
}
