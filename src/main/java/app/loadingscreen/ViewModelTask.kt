/*
 * Runs one of several suspend routines chosen by an integer case id, so that a single callable
 * object can serve as the body of many different view-model coroutines. Each constructor fixes the
 * case id and stores up to three captured arguments. invoke then casts its two call-time arguments
 * and the captured ones to whatever types the chosen routine expects. The routines emit page data,
 * select a course tag, save a meal, handle plan errors, save a plan, update a plan button, react
 * to the launch intent and build weight chart data. Any case id outside 0..7 falls through to the
 * weight chart routine.
 */
package app.loadingscreen

import analytics.EventParams
import android.content.Intent
import android.os.Parcelable
import base.BaseViewModel
import common.CommonExtensions
import courses.SelectTagReducer
import crmdata.KeyValueType
import crmdata.PushClickData
import crmimpl.CrmClientImpl
import app.pedometer.util.DateTimeUtils
import dialogs.DialogType
import domain.FastingStatus
import domain.MealEntry
import domain.UserProfile
import domain.WeightEntry
import fasting.FastingPlan
import flowbuilders.FlowBuilders
import app.sequence2.FlowUtils
import java.time.LocalDateTime
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateTracker
import meal.MealQuestionType
import meal.MealSavedEffect
import app.ui.events.MealState
import meal.ShowDialogEffect
import mealtracker.MealReducers
import measurement.UnitSystem
import mvi.MviScope
import mvi.StateScope
import planbuttons.ButtonState
import planbuttons.PlanButton
import planeffects.NoInternetEffect
import planeffects.PlanSavedEffect
import app.fasting.event.PlanState
import planeffects.UnknownErrorEffect
import planstate.PlanButtonReducer
import push.PushData
import pushnavigation.LinkDestination
import pushnavigation.NoDestination
import pushnavigation.ScreenDestination
import pushproviders.PushProvider
import start.OpenLinkEffect
import start.OpenScreenEffect
import start.StartEffect
import start.StartFinishedEffect
import tech.torravel.fastingapp.ui.courses.list.CoursesListViewModel
import tech.torravel.fastingapp.ui.insights.CoursesViewModel
import tech.torravel.fastingapp.ui.meal.MealViewModel
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel
import tech.torravel.fastingapp.ui.start.StartViewModel
import tech.torravel.fastingapp.util.TextContainer
import app.core2.WeightUnit
import timeutils.TimeExtensions
import utils.AppExtensions
import weight.WeightChartData

/**
 * caseId picks the branch in invoke, and arg1..arg3 hold the values captured at construction; what
 * each slot means depends entirely on the case id.
 */
class ViewModelTask private constructor(
    private val caseId: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) {

    /**
     * Stores the view model in arg3; cases 1, 2 and 6 read it from there, with arg1 and arg2 as
     * their extra inputs.
     */
    constructor(caseId: Int, arg1: Any?, arg2: Any?, viewModel: BaseViewModel) :
        this(caseId, arg1, arg2, viewModel as Any?)

    /**
     * Leaves arg1 null; cases 3, 4, 7 and the weight chart branch read only arg2 and arg3.
     */
    constructor(arg2: Any?, arg3: Any?, caseId: Int) : this(caseId, null, arg2, arg3)

    /**
     * Fixes case 0, keeping the fetcher in arg2 and the optional accessor in arg3.
     */
    constructor(fetcher: Fetcher, accessor: RemoteAccessor?) : this(0, null, fetcher, accessor)

    constructor(viewModel: PlanViewModel) : this(5, null, null, viewModel)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(first: Any?, second: Any?): Any? = when (caseId) {
        0 -> emitPageData(first as FlowCollector<PageData>, second as Generation)
        1 -> selectCoursesListTag(first as StateScope, arg3 as CoursesListViewModel)
        2 -> selectCoursesTag(first as StateScope, arg3 as CoursesViewModel)
        3 -> saveMeal(first as StateScope, arg2 as Boolean?, arg3 as MealViewModel)
        4 -> handlePlanError(first as MviScope, second as Exception, arg2 as PlanViewModel, arg3 as PlanButton)
        5 -> savePlan(first as StateScope, arg3 as PlanViewModel)
        6 -> updatePlanButton(first as StateScope, arg1 as ButtonState, arg2 as PlanButton, arg3 as PlanViewModel)
        7 -> handleLaunchIntent(first as StateScope, arg2 as StartViewModel, arg3 as Intent)
        else -> buildWeightChart(first as UserProfile, second as List<WeightEntry>)
    }

    private suspend fun emitPageData(collector: FlowCollector<PageData>, generation: Generation) {
        val fetcher = arg2 as Fetcher
        val accessor = arg3 as RemoteAccessor?
        val snapshot = generation.snapshot
        // Without a remote accessor the snapshot events are passed on as they are
        val flow = if (accessor == null) {
            snapshot.eventFlow
        } else {
            // With an accessor present, the snapshot events are wrapped in a controlled flow
            // driven by the generation's controller.
            val task = RemoteEventsTask(accessor, snapshot, LoadStateTracker(6), null)
            FlowBuilders.controlledFlow(ControlledFlowTask(generation.controller, task, null))
        }
        // The receiver uses the same snapshot as the flow, so both halves of the emitted PageData
        // describe one generation.
        val receiver = UiReceiver(fetcher, generation.snapshot, fetcher.events)
        collector.emit(PageData(flow, receiver))
    }

    private suspend fun selectCoursesListTag(scope: StateScope, viewModel: CoursesListViewModel) {
        // delay is cancellable, so if this coroutine is cancelled within 400 ms, nothing is
        // reduced or loaded.
        delay(400)
        val tag = arg1 as String
        // The tag selection is reduced and applied before loading starts, so the selected tag is
        // in state while the courses for it load.
        scope.reduce(SelectTagReducer(0, tag, arg2 as List<*>))
        scope.applyChanges()
        withContext(dq.f2_2.e) { viewModel.loadCourses(tag) }
    }

    /**
     * Works like selectCoursesListTag, but passes 1 instead of 0 to the reducer and loads through
     * the courses view model.
     */
    private suspend fun selectCoursesTag(scope: StateScope, viewModel: CoursesViewModel) {
        delay(400)
        val tag = arg1 as String
        scope.reduce(SelectTagReducer(1, tag, arg2 as List<*>))
        scope.applyChanges()
        withContext(dq.f2_2.e) { viewModel.loadCourses(tag) }
    }

    /**
     * breakFast is null on the first save click, false when the user declines breaking the fast
     * (nothing is saved), and true when they confirm.
     */
    private suspend fun saveMeal(scope: StateScope, breakFast: Boolean?, viewModel: MealViewModel) {
        if (breakFast == null) {
            viewModel.logEvent("meal_tracker__save__click")
        }
        if (breakFast == false) return

        // The fasting state is only looked up when the user has not answered the break-fast question yet
        val fastingStatus = if (breakFast == null) {
            // An empty status flow is treated as NONE, which lets the save go ahead.
            viewModel.fastingStatusUseCase((scope.state as MealState).dateTime).firstOrNull() ?: FastingStatus.NONE
        } else {
            FastingStatus.NONE
        }

        when (fastingStatus) {
            // A fast in progress stops the save and shows a confirmation dialog; a past fast stops
            // it with a warning dialog instead.
            FastingStatus.ACTUAL -> {
                viewModel.sendEffect(scope, ShowDialogEffect(DialogType.MEAL_BREAK_FASTING_CONFIRMATION), true)
                return
            }
            FastingStatus.PAST -> {
                viewModel.logEvent("meal_tracker__error_pop-up__load")
                viewModel.sendEffect(scope, ShowDialogEffect(DialogType.MEAL_BREAK_FASTING_WARNING), true)
                return
            }
            else -> Unit
        }

        // Saving state is set before persisting and cleared with finishSaving only after the saved
        // effect is sent.
        scope.reduce(MealReducers.startSaving)
        scope.applyChanges()

        // The meal type is the answer of the first selected option of the meal-type question, or
        // null if none is selected.
        val mealType = (scope.state as MealState).questions
            .firstOrNull { it.key == MealQuestionType.MEAL_TYPE.key }
            ?.options
            ?.firstOrNull { it.isSelected }
            ?.answer

        if (viewModel.isEditMode()) {
            // Throws IllegalArgumentException when the edited meal or its id is missing.
            val mealId = requireNotNull(viewModel.editedMeal?.id)
            val date = viewModel.preSelectedDateTime.toLocalDate()
            val state = scope.state as MealState
            // Throws ClassCastException if the note is any other TextContainer kind.
            val note = state.note as TextContainer.String
            // Selected answers of every question, keyed by the question key
            val answers = state.questions.associate { question ->
                question.key to question.options.asSequence()
                    .filter { it.isSelected }
                    .map { it.answer }
                    .toList()
            }
            val text = note.value
            // A blank note is stored as null and missing calories as 0. The meal type is required:
            // an absent or empty answer list throws. Feeling keeps only its first selected answer.
            val entry = MealEntry(
                mealId,
                state.dateTime,
                state.calories ?: 0,
                if (!text.isBlank()) text else null,
                null,
                requireNotNull(answers[MealQuestionType.MEAL_TYPE.key]?.first()),
                answers[MealQuestionType.REASON.key],
                answers[MealQuestionType.PREPARED_TYPE.key],
                answers[MealQuestionType.LOCATION.key],
                answers[MealQuestionType.COMPANIONSHIP.key],
                answers[MealQuestionType.FEELING.key]?.firstOrNull()
            )
            // The update is keyed by the preselected date, not by the possibly edited state date.
            viewModel.editMealUseCase.repository.updateMeal(date, entry)
        } else {
            val state = scope.state as MealState
            // New meals pass the raw note text and all questions to the use case, which builds the
            // entry.
            viewModel.logMealUseCase(
                state.dateTime,
                state.calories ?: 0,
                (state.note as TextContainer.String).value,
                state.questions
            )
        }

        val isEdit = viewModel.isEditMode()
        val mealTime = (scope.state as MealState).dateTime.minusSeconds(1)
        viewModel.sendEffect(scope, MealSavedEffect(isEdit, mealType, mealTime, breakFast == true), true)
        scope.reduce(MealReducers.finishSaving)

        val breakFastSelected = breakFast == true
        val state = scope.state as MealState
        // Compares only to the minute: 12:30:15 against 12:30:40 gives false, while 12:30 against
        // 12:31 gives true.
        val timeChanged = viewModel.preSelectedDateTime.withSecond(0).withNano(0) !=
            state.dateTime.withSecond(0).withNano(0)

        // Keys of the selected answers of every question that has at least one
        val selectedAnswers = state.questions.asSequence()
            .associateWith { question -> question.options.filter { it.isSelected }.map { it.answer.key } }
            .filterValues { it.isNotEmpty() }
        // Single-choice questions map their analytics key to the first answer key, and others to
        // the full list. For example, a multi-choice question with keys a and b becomes key to [a,
        // b]. Empty questions were already filtered out above.
        val answerParams = selectedAnswers.map { (question, keys) ->
            question.analyticsKey to if (question.isSingleChoice) keys.firstOrNull() ?: "" else keys
        }.toMap()

        // calories is added only when the state holds a value.
        val extraParams = buildMap<String, Any> {
            put("photo_added", false)
            put("time_changed", timeChanged)
            put("text", !(state.note as TextContainer.String).value.isBlank())
            put("break_fast", breakFastSelected)
            state.calories?.let { put("calories", it) }
        }

        val params: HashMap<String, Any?> by EventParams(answerParams, 0, extraParams)
        // Edits log only the event name; new meals log the full params and pass true as the third
        // argument.
        viewModel.logEvent(
            if (viewModel.isEditMode()) "journal__meal__edited" else "meal__logged",
            if (viewModel.isEditMode()) null else params,
            !viewModel.isEditMode()
        )
    }

    /**
     * Always returns true after resetting the button to None, sending one error effect and logging
     * the error.
     */
    private fun handlePlanError(
        scope: MviScope,
        exception: Exception,
        viewModel: PlanViewModel,
        button: PlanButton
    ): Boolean {
        val error = CommonExtensions.toAppError(exception)
        viewModel.setButtonState(scope, button, ButtonState.None)
        if (viewModel.isNoInternetError(error)) {
            viewModel.sendEffect(scope, NoInternetEffect, true)
        } else {
            viewModel.sendEffect(scope, UnknownErrorEffect, true)
        }
        val params: HashMap<String, Any?> by AppExtensions.errorEventParams(error)
        viewModel.logEvent("internal_familiarity__screen__error", params)
        return true
    }

    private suspend fun savePlan(scope: StateScope, viewModel: PlanViewModel) {
        // Without a plan nothing is saved and no effect is sent.
        val plan = viewModel.plan ?: return
        val state = scope.state as PlanState
        // The plan is saved with the state's start and end times before it is selected by id, and
        // PlanSavedEffect follows both.
        viewModel.savePlanUseCase(FastingPlan.withSchedule(plan, state.startTime, state.endTime))
        viewModel.selectPlanUseCase(plan.id)
        viewModel.sendEffect(scope, PlanSavedEffect, true)
    }

    private fun updatePlanButton(
        scope: StateScope,
        buttonState: ButtonState,
        button: PlanButton,
        viewModel: PlanViewModel
    ) {
        // The new button state is reduced and applied at once.
        scope.reduce(PlanButtonReducer(buttonState, button, viewModel, 6))
        scope.applyChanges()
    }

    /**
     * The intent is stored first, and the push extra is tracked whether or not the user is new.
     */
    private suspend fun handleLaunchIntent(scope: StateScope, viewModel: StartViewModel, intent: Intent) {
        viewModel.launchIntent = intent
        // Extras that are missing or not PushData give null, which skips the push tracking and
        // navigation.
        val pushData = intent.getParcelableExtra<Parcelable>("notification_data") as? PushData
        if (pushData != null) {
            val category = pushData.category
            val text = pushData.text
            val campaignId = pushData.campaignId
            // The push text is cut to its first 100 characters for the event.
            viewModel.analyticsTracker.logEvent(
                "push_open",
                mapOf(
                    "push_category" to category,
                    "push_text" to text.take(100),
                    "push_campaign_id" to campaignId,
                    "utm_source" to PushProvider.PELVENO.apiKey,
                    "utm_campaign" to pushData.utmCampaign,
                    "utm_medium" to pushData.utmMedium,
                    "utm_content" to pushData.utmContent,
                    "utm_term" to pushData.utmTerm
                )
            )
            val interactionId = pushData.interactionId
            val params = mapOf(
                "push_campaign_id" to campaignId,
                "utm_source" to PushProvider.PELVENO.apiKey
            )
            val client = viewModel.crmClient as CrmClientImpl
            val pushClick = PushClickData(params, text, category)
            val keyValueType = KeyValueType.PUSH_CLICK
            // Launched in the client's own scope and not awaited, so this routine does not wait
            // for the send or see its failure.
            client.scope.launch { client.sendKeyValue(pushClick, interactionId, keyValueType) }
        }

        // Existing users finish the start screen and may navigate; new users go through the start
        // flow below.
        if (!viewModel.isNewUserUseCase()) {
            val navigationEffect: StartEffect? = if (pushData != null) {
                val user = FlowUtils.requireValue(viewModel.userFlow.asStateFlow()) as UserProfile
                val resolver = viewModel.pushDestinationResolver
                val deepLink = pushData.deepLink
                // A deep link in the push wins over the resolved destination
                val destination = if (deepLink.length > 0) {
                    LinkDestination(deepLink)
                } else {
                    resolver.resolve(pushData, user)
                }
                when (destination) {
                    is ScreenDestination -> OpenScreenEffect(destination.screen)
                    is LinkDestination -> OpenLinkEffect(destination.link, false)
                    NoDestination -> null
                }
            } else {
                null
            }
            // Waits for the init job to finish, then sends StartFinishedEffect before any
            // navigation effect.
            viewModel.initJob?.join()
            viewModel.sendEffect(scope, StartFinishedEffect, true)
            if (navigationEffect != null) {
                viewModel.sendEffect(scope, navigationEffect, true)
            }
            return
        }

        // Deep link data is fetched only when the intent's data host matches this value; any other
        // intent starts the flow with null params.
        val launchParams = if (intent.data?.host == "links.app.example") {
            viewModel.fetchDeepLinkData()?.let { viewModel.toLaunchParams(it) }
        } else {
            null
        }
        // The init job is cancelled and awaited before the new-user flow starts, so the two never
        // run together.
        viewModel.initJob?.cancelAndJoin()
        viewModel.startFlow(scope, launchParams)
    }

    private fun buildWeightChart(user: UserProfile, entries: List<WeightEntry>): WeightChartData {
        val from = arg2 as LocalDateTime
        val to = arg3 as LocalDateTime
        // When several entries share a date, associate keeps the last one.
        val weightByDate = entries.associate { it.date.toLocalDate() to it.weight }
        val currentWeight = user.currentWeight()
        val days = CommonExtensions.datesBetween(from.toLocalDate(), to.toLocalDate())
        // Days with no entry map to null, except today, which falls back to the current weight.
        val weights = days.associateWith { date ->
            // Today falls back to the current weight when nothing was logged
            val weight = if (date == AppExtensions.today()) {
                weightByDate[date] ?: currentWeight.toFloat()
            } else {
                weightByDate[date]
            }
            when (user.units) {
                // Imperial users get pounds converted from kilograms, and null days stay null.
                UnitSystem.IMPERIAL -> weight?.let { WeightUnit.KILOGRAM.toPound(it).toFloat() }
                UnitSystem.METRIC -> weight
            }
        }
        // The from and to bounds are turned into epoch millis by two different helpers.
        return WeightChartData(
            DateTimeUtils.toMillis(from),
            TimeExtensions.toEpochMillis(to),
            user.units,
            user.targetWeight(),
            currentWeight,
            weights
        )
    }
}
