package tech.torravel.fastingapp.ui.meal_plan.details

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.core2.EmptyLabel
import app.core2.LiteralText
import app.core2.NetworkChecker
import app.meal.MealPlan
import app.meal.MealPlanConfig
import app.mealplan2.PrefsMealPlanStore
import app.mealplan3.DataState
import app.mealplan3.ErrorState
import app.mealplan3.LoadingState
import app.mealplan3.MealPlanAction
import app.mealplan3.MealPlanHeader
import app.mealplan3.MealPlanScreenEvent
import app.mealplan3.MealPlanStateHolder
import app.mealplan3.MoveBack
import app.mealplan3.MoveToMealPlanEvent
import app.mealplan3.OnAppliedClickedEvent
import app.mealplan3.OnBackClickedMealPlanEvent
import app.mealplan3.OnInitEvent
import app.mealplan3.OnReloadClickedEvent
import app.recipe.compose.ToggleValues
import app.remote.RemoteDataSource
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import java.time.LocalDate

/**
 * A meal plan's details (Hilt's view-model keys name it; declared nowhere): written from MealPlanDetailsFragment's
 * arguments and app.mealplan3's state, events and effects. It loads the plan's first day from the backend (the
 * header is the plan's name, description, cover and nutrient split; the day's meals are the data), reload loads it
 * again, back closes. Apply stores the plan as the applied one from today (its meals a day are its first day's) and
 * moves to the meal plan. The change-plan warning (app.mealplan3's ShowDialogEvent, then OnMealPlanChangeClickedEvent) is
 * not sent: the details open only from the tab's list, shown while no plan is applied (the meal-plan settings' list is
 * out, see build/left-out.txt).
 */
class MealPlanDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val mealPlanRepository: RemoteDataSource,
    private val mealPlanConfigInteractor: PrefsMealPlanStore,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<MealPlanStateHolder, MealPlanScreenEvent, MealPlanAction>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MealPlanStateHolder.DEFAULT,
    logger = logger,
) {

    val mealPlan: MealPlan = requireNotNull(savedStateHandle.get<MealPlan>(MealPlanDetailsFragment.ARG_MEAL_PLAN))

    init {
        sendEvent(OnInitEvent.ON_INIT)
    }

    override fun ReducerBase<MealPlanStateHolder, MealPlanScreenEvent>.handleError(appError: AppError) {
        updateState { ErrorState(header(false), appError.getErrorMessageRes()) }
    }

    override fun ReducerBase<MealPlanStateHolder, MealPlanScreenEvent>.handleEvent() {
        when (event) {
            is OnInitEvent, is OnReloadClickedEvent -> launch {
                updateState { LoadingState(header(false)) }
                val day = mealPlanRepository.api.getDailyMealPlans(mealPlan.id, 0, 1).firstOrNull()
                updateState { DataState(header(true), day?.meals.orEmpty()) }
            }
            is OnAppliedClickedEvent -> launch {
                val meals = (state as? DataState)?.meals.orEmpty()
                mealPlanConfigInteractor.write(
                    MealPlanConfig(mealPlan.id, mealPlan.dietId, meals.size, mealPlan.name, mealPlan.serviceName, LocalDate.now()),
                )
                sendEffect(MoveToMealPlanEvent.MOVE_TO_MEAL_PLAN)
            }
            is OnBackClickedMealPlanEvent -> sendEffect(MoveBack(null))
        }
    }

    private fun header(buttonEnabled: Boolean) = MealPlanHeader(
        LiteralText(mealPlan.name),
        EmptyLabel.INSTANCE,
        LiteralText(mealPlan.description),
        mealPlan.coverUrl,
        ToggleValues(),
        LiteralText("${mealPlan.carbsPercent}%"),
        LiteralText("${mealPlan.proteinPercent}%"),
        LiteralText("${mealPlan.fatPercent}%"),
        buttonEnabled,
    )
}
