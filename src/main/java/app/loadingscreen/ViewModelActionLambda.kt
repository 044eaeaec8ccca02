/*
 * Runs the suspend bodies that several view models and flow pipelines hand to coroutine helpers,
 * all packed into one two-argument function type and told apart by an integer case. invoke casts
 * its two arguments by case and routes them: emitting into a FlowCollector (runSuspendBlock,
 * emitCombined), reducing two values into one (cases 1, 7, 9, 10), mapping an exception to error
 * state (handleError), or acting on a StateScope (invokeForCollector). The helpers read the case
 * again, so each object runs exactly one body. Case 14 builds a case 8 instance, and cases 21 and
 * 22 share a view model's timerData field.
 */
package app.loadingscreen

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import apperror.AppError
import callbacks.DashboardCallback
import clock.AppClock
import courseheaders.CourseListHeaders
import app.course.intent.CourseDataEvent
import coursenav.OpenCourse
import app.course.cache.CourseResultUi
import courseslist.CoursesListState
import dashboardconfig.DashboardConfig
import app.meal3.ValuePeriod
import dashboarddata.DashboardDataFlow
import dashboarddata.DashboardDataUseCase
import dashboardlambdas.DashboardDataCollector
import dashboardlambdas.MealsCollector
import dashboardlambdas.MealsCombiner
import app.dashboard2.DashboardState
import dashboardmodel.InsightsAvailable
import dashboardmodel.OpenJournal
import dashboardmodel.OpenRecipes
import dashboardmodel.OpenStatistics
import dashboardtarget.DashboardTarget
import app.pedometer.util.DateTimeUtils
import coroutine.core.l0_2
import errors.toAppError
import fasteasy.dailyburn.fastingtracker.R
import fasting.FastingPlan
import fasting.FastingRecord
import fasting.FastingState
import fasting.FastingStatus
import fastingplan.FastingPlanUseCase
import fastingtag.FastingTag
import insights.InsightsInvalidResponse
import insights.InsightsNoInternet
import insights.StoryAction
import intreducers.IntStateReducer
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import journalitems.JournalFastingItem
import journalitems.JournalHydrationItem
import journalitems.JournalItem
import journalitems.JournalItemDeleted
import journalitems.JournalMealItem
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import legalevents.OpenPolicyIntent
import meals.MealsRepositoryImpl
import mvi.ErrorStateScope
import mvi.StateScope
import network.ApiException
import reducers.FastingTimerReducer
import reducers.ListStateReducer
import stateupdates.ValueStateReducer
import tech.torravel.fastingapp.services.fasting.QuasaBexViewModel
import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel
import tech.torravel.fastingapp.ui.dashboard.MealTrackerViewModel
import tech.torravel.fastingapp.ui.dashboard.new_timer.FastingTimerViewModel
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import tech.torravel.fastingapp.ui.fasting.edit.FastingEditingViewModel
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import tech.torravel.fastingapp.ui.journal.JournalViewModel
import tech.torravel.fastingapp.ui.legal.LegalPopupPoliciesViewModel
import tech.torravel.fastingapp.ui.library.LibraryViewModel
import timeconvert.TimeConverters
import timer.TimerData
import app.core2.DateTimeRange
import widgets.DashboardWidget
import widgets.DashboardWidgetType

// Several two-argument suspend lambdas share this class: caseId picks the body, while
// captured, capturedSecond and capturedViewModel hold the values that body closes over.
@Suppress("UNCHECKED_CAST")
class ViewModelActionLambda(
    private val caseId: Int,
    private val captured: Any?,
    private val capturedSecond: Any? = null,
    private val capturedViewModel: Any? = null,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Each argument and captured value is cast to the type its case expects, so building an
     * instance with a mismatched case and captures fails with ClassCastException on the first
     * call, not at construction.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            // Cases 0, 2, 8 and 23 receive a collector plus one upstream value and emit into it;
            // runSuspendBlock picks the body by the same case.
            0, 2, 8, 23 -> this.runSuspendBlock(p1 as FlowCollector<Any?>, p2)
            1 -> {
                val previous = p1 as GenerationalViewportHint
                val next = p2 as GenerationalViewportHint
                val loadType = captured as LoadType
                // Keeps the newer generation, and within one generation lets the newer hint win
                // only if it should be prioritized for this load type. With generations 3 then 4
                // the result is next; with 4 then 3 it is previous; with 4 and 4 it depends on
                // shouldPrioritizeOver.
                if (next.generationId > previous.generationId ||
                    next.generationId >= previous.generationId &&
                    next.hint.shouldPrioritizeOver(previous.hint, loadType)
                ) next else previous
            }
            // The array holds one value per combined flow; emitCombined reads the first 3, 4 or 5
            // elements for cases 3 to 5 and the first 2 for case 6.
            3, 4, 5, 6 -> this.emitCombined(p1 as FlowCollector<Any?>, p2 as Array<Any?>)
            7 -> {
                val plan = p1 as FastingPlan
                val time = p2 as LocalDateTime
                (captured as FastingPlanUseCase).calculator.calculate(plan, time)
            }
            9 -> {
                val activeRanges = p1 as List<DateTimeRange>
                val historyRanges = p2 as List<DateTimeRange>
                val baseDateTime = captured as LocalDateTime
                // Only the active check drops seconds and nanos, so 10:15:42 is tested as 10:15:00
                // against active ranges but unchanged against history. Active ranges win over
                // history, and a time in neither gives NONE.
                if (activeRanges.any { DateTimeUtils.isInRange(baseDateTime.withSecond(0).withNano(0), it) }) ValuePeriod.ACTUAL
                else if (historyRanges.any { DateTimeUtils.isInRange(baseDateTime, it) }) ValuePeriod.PAST
                else ValuePeriod.NONE
            }
            10 -> {
                val records = p1 as List<FastingRecord>
                val state = p2 as FastingState
                // Stored records become journal entries first; the running fast, if any, is
                // appended after them.
                val items = records.map { record ->
                    val idHash = record.id?.hashCode() ?: 0
                    // Throws IllegalArgumentException for a record without an id, even though the
                    // hash above tolerates null.
                    val id = requireNotNull(record.id)
                    JournalFastingItem(
                        idHash,
                        id,
                        record.planId,
                        DateTimeUtils.toMillis(record.startTime),
                        DateTimeUtils.toMillis(record.endTime),
                        record.duration,
                        FastingTag.from(record.tagValue),
                        record.isEdited,
                    )
                }.toMutableList()
                val date = captured as LocalDate
                val status = state.status
                // Only a started or completed fast counts as running; eating and ready states add
                // no entry.
                val isActive = status == FastingStatus.FAST_STARTED || status == FastingStatus.FAST_COMPLETED
                val startedAt = state.startedAt
                // A fast that starts on or after the next day's midnight is left out of this
                // date's list; fasts begun earlier, including on previous days, are kept.
                val startsBeforeNextDay = startedAt != null && startedAt.isBefore(date.plusDays(1L).atStartOfDay())
                // The running fasting is added as an open-ended journal entry
                if (isActive && startsBeforeNextDay) {
                    val id = state.id
                    // A missing id hashes to -1 here, while a stored record with a null id never
                    // gets past requireNotNull.
                    val idHash = id?.hashCode() ?: -1
                    val plan = state.plan
                    val startMillis = if (startedAt != null) {
                        TimeConverters.toEpochMillis(startedAt)
                    } else {
                        DateTimeUtils.toMillis(AppClock.now())
                    }
                    // The end is placed five years from today so the entry has no real end time
                    // while the fast runs.
                    val endMillis = DateTimeUtils.toMillis(LocalDate.now().plusYears(5L).atStartOfDay())
                    // Falls back to the plan's fasting hours as the goal, e.g. 16 hours gives
                    // 57,600,000 ms.
                    val goalMillis = state.goalDuration?.toMillis()
                        ?: Duration.ofHours(plan.fastingHours.toLong()).toMillis()
                    items.add(JournalFastingItem(idHash, id ?: "", plan.id, startMillis, endMillis, goalMillis, null, false))
                }
                items
            }
            // Cases 12 and 26 receive an error scope and an exception; every unlisted case also
            // reaches handleError, which treats it like the library view model branch.
            12, 26 -> this.handleError(p1 as ErrorStateScope, p2 as Exception)
            // These cases act on view model state through the StateScope and return Unit.
            11, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 25, 27, 28 ->
                this.invokeForCollector(p1 as StateScope, p2 as CoroutineScope)
            else -> this.handleError(p1 as ErrorStateScope, p2 as Exception)
        }
    }

    /**
     * Emits either one value or a whole inner flow per upstream value, then returns Unit so the
     * caller sees no result.
     */
    suspend fun runSuspendBlock(fc: FlowCollector<Any?>, value: Any?): Any? {
        when (caseId) {
            // Wraps each incoming PagingData with the captured scope before emitting it
            // downstream.
            0 -> fc.emit(MulticastedPagingData(captured as CoroutineScope, value as PagingData<Any>))
            // Case 2 applies the captured one-argument suspend function and emits its result.
            2 -> fc.emit((captured as suspend (Any?) -> Any?)(value))
            8 -> {
                val useCase = captured as DashboardDataUseCase
                val config = value as DashboardConfig
                val repository = useCase.dataRepository
                val settings = config.settings
                val date = LocalDate.now()
                val data = repository.observeData(date, settings)
                // Each new config starts a fresh observation of today's data, with LocalDate.now()
                // read at the moment the config arrives.
                fc.emitAll(DashboardDataFlow(data, useCase, config, 1))
            }
            else -> {
                // Case 23 and any other case routed here expect a date and forward every value of
                // the debug menu's day flow for it.
                val date = value as LocalDate
                val dayFlow = (captured as DebugMenuViewModel).dayDataUseCase.observe(date)
                fc.emitAll(dayFlow)
            }
        }
        return Unit
    }

    /**
     * Applies the captured combine function to the latest values and emits its result; the case
     * number must match the function's arity, or the cast fails.
     */
    suspend fun emitCombined(fc: FlowCollector<Any?>, args: Array<Any?>): Any? {
        val combined = when (caseId) {
            3 -> (captured as suspend (Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2])
            4 -> (captured as suspend (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
            5 -> (captured as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3], args[4])
            else -> (captured as suspend (Any?, Any?) -> Any?)(args[0], args[1])
        }
        fc.emit(combined)
        return Unit
    }

    /**
     * Turns an exception into screen state for the captured view model; the Boolean result is true
     * for cases 12 and the library branch, and false for case 26.
     */
    suspend fun handleError(fc: ErrorStateScope, error: Exception): Any? {
        return when (caseId) {
            12 -> {
                val viewModel = captured as CoursesListViewModel
                // Retryable errors, as judged by the view model, show the no-internet state;
                // anything else shows the server error state.
                if (viewModel.isRetryable(error.toAppError())) fc.setState(CoursesListState.NO_INTERNET)
                else fc.setState(CoursesListState.SERVER_ERROR)
                true
            }
            26 -> {
                val viewModel = captured as JournalViewModel
                val appError = error.toAppError()
                // The journal delegates display to its own showError with the same scope.
                viewModel.showError(fc, appError, true)
                false
            }
            else -> {
                val viewModel = captured as LibraryViewModel
                // A retryable error is logged with code 0; other errors are logged only when they
                // are ApiException, using its code, before the string resource is chosen.
                val messageRes = if (viewModel.isRetryable(error.toAppError())) {
                    viewModel.logError(0)
                    R.string.check_internet_connection
                } else {
                    if (error is ApiException) viewModel.logError(error.code)
                    R.string.server_error
                }
                fc.setState(IntStateReducer(messageRes, 7))
                true
            }
        }
    }

    /**
     * Each case reads what it captured, updates the view model or launches work, and returns Unit;
     * the coroutineScope is used only by case 20.
     */
    suspend fun invokeForCollector(scope: StateScope, coroutineScope: CoroutineScope): Any? {
        when (caseId) {
            11 -> {
                val viewModel = capturedSecond as QuasaBexViewModel
                val state = captured as FastingState
                // The when covers all four FastingStatus values, so each state yields one status
                // name for the user property.
                val statusName = when (state.status) {
                    FastingStatus.EATING -> "eating"
                    FastingStatus.READY_TO_FAST -> "ready_to_fast"
                    FastingStatus.FAST_STARTED -> "fasting"
                    FastingStatus.FAST_COMPLETED -> "goal_reached"
                }
                viewModel.statusTracker.userProperties.setFastingStatus(statusName)
                val timerMillis = viewModel.getTimerMillis(state)
                // The status property is set before the new timer state; complete is then called
                // on the scope after setState.
                scope.setState(FastingTimerReducer(state, timerMillis, 5))
                scope.complete()
            }
            13 -> {
                val viewModel = capturedSecond as CoursesListViewModel
                val page = captured as CourseResultUi
                viewModel.logEvent("all_courses__page__load", mapOf("ids" to page.courseList.map { it.id }))
                // Header items are added only when the page has a nextPage, and they come before
                // the course entries.
                val headers: List<Any?> = page.nextPage?.let { CourseListHeaders.forCount(it) } ?: emptyList()
                val items = headers + page.courseList.map { CourseDataEvent(it) }
                scope.setState(ListStateReducer(13, items))
            }
            14 -> {
                val viewModel = captured as DashboardViewModel
                // Cancelling the previous job first means a repeated call replaces the dashboard
                // collection rather than running a second one.
                viewModel.dashboardJob?.cancel(null)
                val useCase = viewModel.dashboardDataUseCase
                val dataFlow = l0_2.Y1(
                    l0_2.z0(useCase.configRepository.observeConfig()),
                    ViewModelActionLambda(8, useCase),
                )
                viewModel.dashboardJob = viewModel.launchCollect(DashboardDataCollector(2, null), dataFlow)
            }
            15 -> {
                val viewModel = capturedSecond as DashboardViewModel
                // The analytics event matches the insights state chosen, no internet or invalid
                // response.
                val insightsState = if (viewModel.isRetryable(captured as AppError)) {
                    viewModel.analytics.track("my_insights__no_internet__load")
                    InsightsNoInternet
                } else {
                    viewModel.analytics.track("my_insights__invalid_response__load")
                    InsightsInvalidResponse
                }
                scope.setState(ValueStateReducer(8, insightsState))
            }
            16 -> {
                val action = capturedSecond as StoryAction
                val viewModel = captured as DashboardViewModel
                // Every action reports done except SKIP, including DO_NOTHING, which opens
                // nothing.
                var result = "done"
                when (action) {
                    StoryAction.OPEN_STORY -> viewModel.openTarget(scope, DashboardTarget.INSIGHTS)
                    StoryAction.LOG_HYDRATION -> viewModel.openTarget(scope, DashboardTarget.HYDRATION)
                    StoryAction.OPEN_COURSE -> viewModel.openCourse(scope)
                    StoryAction.LOG_MEAL -> viewModel.openTarget(scope, DashboardTarget.MEAL)
                    StoryAction.OPEN_STATISTICS -> viewModel.sendEvent(scope, OpenStatistics(false), true)
                    StoryAction.OPEN_RECIPES -> viewModel.sendEvent(scope, OpenRecipes(true), true)
                    StoryAction.LOG_WEIGHT -> viewModel.openTarget(scope, DashboardTarget.WEIGHT_IN)
                    StoryAction.OPEN_JOURNAL -> viewModel.sendEvent(scope, OpenJournal, true)
                    StoryAction.OPEN_STEP_STATISTICS -> viewModel.sendEvent(scope, OpenStatistics(true), true)
                    StoryAction.OPEN_MEAL_PLAN -> viewModel.sendEvent(scope, OpenRecipes(false), true)
                    StoryAction.SKIP -> result = "skipped"
                    StoryAction.DO_NOTHING -> Unit
                }
                // The story id is read from the current state after the action ran and falls back
                // to an empty id when there is no story.
                val storyId = (scope.currentState() as DashboardState).story?.id ?: ""
                viewModel.storyTracker.events.sendStoryResult(storyId, result)
            }
            17 -> {
                val viewModel = capturedSecond as DashboardViewModel
                viewModel.deepLinkHandler.handle(captured as Bundle, DashboardCallback(viewModel, 22, scope))
            }
            18 -> {
                val viewModel = capturedViewModel as DashboardViewModel
                // Does nothing while hintPresenter is null.
                viewModel.hintPresenter?.show(capturedSecond as DashboardWidget, captured as Rect)
            }
            19 -> {
                val viewModel = capturedSecond as DashboardViewModel
                val widget = captured as DashboardWidget
                // Each optional block above the widgets counts as 1 when visible and 0 otherwise.
                val insightsShown = if ((viewModel.store.state.value as DashboardState).insights is InsightsAvailable) 1 else 0
                val bannerShown = if (viewModel.bannerVisible.state.value) 1 else 0
                val promoShown = if (viewModel.promoVisible.state.value) 1 else 0
                // List position of the widget, shifted by the optional items shown above it
                val scrollIndex = when (widget) {
                    // With the banner shown and the promo hidden the timer gets index 1 + 1 + 0 =
                    // 2.
                    DashboardWidgetType.TIMER -> bannerShown + 1 + promoShown
                    DashboardWidgetType.MEAL_TRACKER -> bannerShown + 4 + promoShown
                    DashboardWidgetType.HYDRATION -> bannerShown + 4 + promoShown
                    // With insights available, banner and promo all shown, this gives 1 + 4 + 1 +
                    // 1 = 7. Meal tracker and hydration share index 4 plus banner and promo.
                    DashboardWidgetType.MY_INSIGHTS -> insightsShown + 4 + bannerShown + promoShown
                    else -> null
                }
                // Widgets not listed above produce no scroll state.
                if (scrollIndex != null) {
                    scope.setState(IntStateReducer(scrollIndex, 4))
                }
            }
            20 -> {
                val viewModel = captured as MealTrackerViewModel
                val mealsState = viewModel.mealsState
                val date = AppClock.today()
                // Meals are observed for the date returned by AppClock.today() when this case
                // runs.
                val meals = (viewModel.mealsUseCase.repository as MealsRepositoryImpl).observeMeals(date, false)
                val combined = l0_2.F0(mealsState, meals, MealsCombiner.DEFAULT)
                // The collection is launched in the given scope and not awaited, so this case
                // returns at once.
                coroutineScope.launch(EmptyCoroutineContext, block = MealsCollector(combined, false, null, viewModel))
            }
            21 -> {
                val viewModel = capturedSecond as FastingTimerViewModel
                val timerData = captured as TimerData
                // Storing timerData here is what case 22 later reads; until this runs, case 22
                // does nothing.
                viewModel.timerData = timerData
                val timerState = viewModel.buildTimerState(timerData)
                scope.setState(ValueStateReducer(14, timerState))
            }
            22 -> {
                val viewModel = capturedViewModel as FastingTimerViewModel
                val timerData = viewModel.timerData
                if (timerData != null) {
                    // capturedSecond is passed as the first time and captured as the second, after
                    // the plan stored in timerData.
                    val plan = FastingPlan.create(timerData.plan, capturedSecond as LocalTime, captured as LocalTime)
                    viewModel.planUpdater.update(plan)
                }
            }
            24 -> {
                val viewModel = captured as FastingEditingViewModel
                // The plan is loaded before the id check, so it is set even when there is no
                // fasting to edit.
                viewModel.plan = viewModel.getPlanUseCase.execute()
                // Without a fasting id the case ends here with no state change.
                val fastingId = viewModel.fastingId() ?: return Unit
                val record = viewModel.fastingRepository.getFasting(fastingId)
                if (record != null) {
                    // No state is set if the repository returns no record for the id.
                    scope.setState(ValueStateReducer(20, record))
                }
            }
            25 -> {
                val viewModel = capturedSecond as CoursesViewModel
                // The course is looked up by the captured string before the open event is sent.
                val course = viewModel.courseRepository.getCourse(captured as String)
                viewModel.sendEvent(scope, OpenCourse(course), true)
            }
            27 -> {
                val item = capturedSecond as JournalItem
                val viewModel = captured as JournalViewModel
                // Only these three item types log an event; other items are deleted without one.
                when (item) {
                    is JournalFastingItem -> viewModel.logEvent("journal__fasting__deleted")
                    is JournalHydrationItem -> viewModel.logEvent("journal__hydration__deleted")
                    is JournalMealItem -> viewModel.logEvent("journal__meal__deleted")
                    else -> Unit
                }
                // Deletion completes before the deleted event is sent.
                viewModel.deleteItemUseCase.delete(item)
                viewModel.sendEvent(scope, JournalItemDeleted, true)
            }
            else -> {
                // Case 28, and any other case routed here, opens the captured intent through the
                // legal policies view model.
                val viewModel = capturedSecond as LegalPopupPoliciesViewModel
                viewModel.sendEvent(scope, OpenPolicyIntent(captured as Intent), true)
            }
        }
        return Unit
    }
}
