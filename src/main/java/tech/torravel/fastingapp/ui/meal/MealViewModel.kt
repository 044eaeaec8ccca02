/*
 * Holds the state of the meal form, which logs a new meal or, when a MealInfo arrives in the
 * saved-state arguments, edits an existing one. Screen events are reduced in handleEvent: edits to
 * answers, time, food details and calories rewrite the state. Each rewrite also recomputes whether
 * saving is allowed by comparing against a snapshot taken on OnInit. Saving first asks the
 * fasting-day provider about the meal time and may detour through a warning dialog, whose
 * confirmation comes back as OnFastingBreak. Errors the base class reports go to handleError,
 * which resets loading, tracks a failure event and shows a toast.
 */
package tech.torravel.fastingapp.ui.meal

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineDispatcher
import app.core2.LiteralText
import app.core2.ResourceText
import app.core2.NetworkChecker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.entity.PersistenceConverters.Companion.toLocalDateTime
import errors.AppError
import fasteasy.dailyburn.fastingtracker.R
import app.fasting.usecase.FastingDayStateProvider
import javax.inject.Inject
import app.ui.events.CaloriesUpdated
import app.ui.events.FoodDetailsUpdated
import app.ui.events.MealState
import app.ui.events.OnAnswerClicked
import app.ui.events.OnBackClicked
import app.ui.events.OnEditTimeClicked
import app.ui.events.OnEditTimeSelected
import app.ui.events.OnFastingBreak
import app.ui.events.OnInit
import app.ui.events.OnSavedClicked
import app.ui.events.OnScreenLoad
import app.ui.events.ScreenAction
import app.ui.events.ScreenAction as ScreenEvent
import app.ui.events.BaseEvent
import app.ui.events.MoveToPrevScreen
import app.ui.events.ShowDateTimeDialogue
import app.ui.events.ShowErrorToast
import mealdata.CreateMealInteractor
import app.dialog.DialogArguments
import app.meal3.ValuePeriod
import app.ui.events.FoodCategory
import app.ui.events.ShowSavedDialogue
import app.ui.events.ShowWarningDialogue
import kotlinx.coroutines.flow.first
import mealdata.UpdateMealInteractor
import app.meal2.MealInfo
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui5.AppUtils
import app.pedometer.util.currentDateTime
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
internal class MealViewModel @Inject constructor(
    private val needToBreakFastingInteractor: FastingDayStateProvider,
    private val createMealInteractor: CreateMealInteractor,
    private val updateMealInteractor: UpdateMealInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
    savedStateHandle: SavedStateHandle,
) : BaseNetworkViewModel<MealState, ScreenEvent, BaseEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MealState(
        questionsList = emptyList(),
        dateTime = currentDateTime(),
        calories = LiteralText(""),
        foodDetails = LiteralText(""),
        caloriesErrorText = LiteralText(""),
        loading = false,
        showSaveButton = false,
    ),
    dispatcher = dispatcher,
    logger = logger
) {

    /**
     * Null when creating a meal and present only when editing, which is what isEditing reports.
     */
    private val mealInfo: MealInfo? = savedStateHandle.get<MealInfo>("arg_meal_info")

    /**
     * Falls back to the current time whenever the conversion yields null, as when there is no meal
     * to edit.
     */
    private val mealTime = toLocalDateTime(mealInfo?.dateTimeStamp) ?: currentDateTime()

    val isEditing: Boolean
        get() = mealInfo != null

    /**
     * Snapshot of the state right after OnInit, taken before showSaveButton is computed; later
     * edits are compared against it.
     */
    private var previousState: MealState? = null

    init {
        // Sends OnInit at construction so the form is filled from mealInfo and the snapshot is
        // taken.
        sendEvent(OnInit.INSTANCE)
    }

    // Saving is possible only while idle and when the state differs from the initially loaded one
    private fun MealState.updateSaveAvailability(): MealState =
        copy(showSaveButton = !loading && previousState != this)

    /**
     * The saved meal as the screen reports it: its type (the first answer) and its time, a second early so that a fast
     * the meal ends ([breakFastingApproved]) ends before the meal.
     */
    private fun savedEffect(state: MealState, breakFastingApproved: Boolean) =
        ShowSavedDialogue(isEditing, state.questionsList.filterIsInstance<FoodCategory>().firstOrNull(), state.dateTime.minusSeconds(1), breakFastingApproved)

    override fun ReducerBase<MealState, ScreenEvent>.handleError(appError: AppError) {
        // Clears loading first so the form becomes usable again after a failure.
        updateState { copy(loading = false) }

        val textId = if (appError.isNetworkError()) {
            R.string.no_internet_error
        } else {
            R.string.server_error
        }

        // Network failures are tracked as NetworkError and shown as the no-internet message.
        // Everything else counts as a server error.
        val type = if (appError.isNetworkError()) {
            AppError.NetworkError
        } else {
            appError
        }

        // The tracked parameters come from the normalized type, so every network failure is
        // reported the same way, whatever its specific AppError.
        val params by AppUtils.errorResult(type)
        trackEvent(
            eventName = if (isEditing) {
                "meal_tracker__edit_failed"
            } else {
                "meal__log_failed"
            },
            params = params
        )

        sendEffect(ShowErrorToast(textId), true)
    }

    override fun ReducerBase<MealState, ScreenEvent>.handleEvent() {
        when (val mealEvent = event) {
            is OnInit -> {
                // The meal type goes first, followed by its answers; with no mealInfo the list
                // stays empty.
                val selectedAnswers = mealInfo?.let { info ->
                    buildList {
                        add(info.mealType)
                        addAll(info.mealAnswers)
                    }
                }
                // The snapshot is taken from this copy, so right after init the state equals
                // previousState and the save button starts hidden.
                updateState {
                    copy(questionsList = selectedAnswers.orEmpty(), dateTime = mealTime)
                        .also { previousState = it }
                        .updateSaveAvailability()
                }
            }

            is OnScreenLoad -> {
                trackEvent("meal_tracker__screen__load")
            }

            is OnBackClicked -> {
                trackEvent("meal_tracker__back__click")
                sendEffect(MoveToPrevScreen.INSTANCE, true)
            }

            is OnSavedClicked -> {
                launch(showLoading = true) {
                    // A meal inside the running fast first asks whether it ends the fast; one inside a past
                    // fast gets the big warning. Neither is saved yet.
                    when (needToBreakFastingInteractor.getFastingDayState(state.dateTime).first()) {
                        ValuePeriod.ACTUAL -> return@launch sendEffect(ShowWarningDialogue(DialogArguments.MEAL_BREAK_FASTING_CONFIRMATION), true)
                        ValuePeriod.PAST -> return@launch sendEffect(ShowWarningDialogue(DialogArguments.MEAL_BREAK_FASTING_WARNING), true)
                        ValuePeriod.NONE -> Unit
                    }
                    if (isEditing) {
                        // checkNotNull cannot fail here because isEditing means mealInfo is set;
                        // it only satisfies the nullable type.
                        updateMealInteractor(checkNotNull(mealInfo), state)
                    } else {
                        // The second argument is null on this path, unlike the OnFastingBreak
                        // path, which passes the user's answer.
                        createMealInteractor(state, null)
                    }
                    // No fast was involved on this path, so the saved dialogue reports false.
                    sendEffect(savedEffect(state, false), true)
                }
            }

            is OnEditTimeClicked -> {
                sendEffect(ShowDateTimeDialogue(state.dateTime), true)
            }

            is OnEditTimeSelected -> {
                val dateTime = mealEvent.dateTime
                trackEvent("meal_tracker__time_changed")
                updateState {
                    copy(dateTime = dateTime).updateSaveAvailability()
                }
            }

            is OnFastingBreak -> {
                val isSubmit = mealEvent.approved
                // The meal is saved whether the user approved or declined; only the approval
                // passed on differs, and an edit does not pass it to the update.
                launch(showLoading = true) {
                    if (isEditing) {
                        updateMealInteractor(checkNotNull(mealInfo), state)
                    } else {
                        createMealInteractor(state, isSubmit)
                    }
                    sendEffect(savedEffect(state, isSubmit), true)
                }
            }

            is OnAnswerClicked -> {
                val question = mealEvent.question
                val answer = mealEvent.answer
                updateState {
                    // Each question allows one answer: any answer belonging to the same question
                    // is dropped, then the new one is appended. For example, the list [X, A] for a
                    // question with answers A and B becomes [X, B] when B is clicked.
                    copy(questionsList = questionsList.filterNot { a -> question.answersList.any { it.answerType == a } } + answer.answerType)
                        .updateSaveAvailability()
                }
            }

            is FoodDetailsUpdated -> {
                val foodDetails = mealEvent.foodDetails
                updateState {
                    // Food details are stored as typed, with no filtering or validation.
                    copy(foodDetails = LiteralText(foodDetails)).updateSaveAvailability()
                }
            }

            is CaloriesUpdated -> {
                // Digits only, at most four of them; values above 2500 are marked invalid
                val filtered = mealEvent.calories.replace(Regex("[^0-9]"), "")
                // For example, typing 12a34 filters to 1234, which is four digits and at most
                // 2500, so it is kept with no error; 3000 is kept but shows the error; a fifth
                // digit fails this check, and the state is left as it was.
                if (filtered.length <= 4) {
                    // An empty field counts as valid, and toInt cannot overflow because at most
                    // four digits remain.
                    val value = filtered.ifEmpty { null }
                    val isValid = value?.toInt()?.let { it <= 2500 } ?: true

                    updateState {
                        copy(calories = LiteralText(filtered), caloriesErrorText = if (isValid) LiteralText("") else ResourceText(R.string.meal_calories_error))
                            .updateSaveAvailability()
                    }
                }
            }
        }
    }
}
