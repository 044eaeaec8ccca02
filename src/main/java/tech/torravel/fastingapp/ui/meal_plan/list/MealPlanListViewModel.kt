package tech.torravel.fastingapp.ui.meal_plan.list

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.NetworkChecker
import app.meal.SettingsSection
import app.mealplan.DataState
import app.mealplan.ErrorState
import app.mealplan.LoadingState
import app.mealplan.MealPlanListEvent
import app.mealplan.MoveToPlanDetails
import app.mealplan.OnPlanClicked
import app.mealplan.OnPlansLoaded
import app.mealplan.PlanState
import app.mealplan2.MealPlanDestination
import app.mealplan2.MealPlanFlowProvider
import app.mealplan2.PrefsMealPlanStore
import app.navigation.NavigationEvent
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import errors.AppError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The meal plans to choose from (the meal-plan tab while no plan is applied, and the recipe settings' meal plans),
 * declared nowhere: written from its callers (MealPlanHostFragment, MealPlanConfigurationsFragment,
 * MealPlanEventCollector, ViewModelTask kind 8, KindedCollector kind 7) and its states and events. The section it was
 * opened from is the arguments' arg_source_type (the settings pass it; the tab's list is the meal plan's own). While
 * no plan is applied, the plans for the user's calorie needs and fasting plan come from MealPlanFlowProvider as
 * OnPlansLoaded; a plan's tap
 * opens its details (MoveToPlanDetails), where it is applied.
 */
class MealPlanListViewModel(
    savedStateHandle: SavedStateHandle,
    val getMealPlansInteractor: MealPlanFlowProvider,
    val mealPlanConfigInteractor: PrefsMealPlanStore,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<PlanState, MealPlanListEvent, NavigationEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = LoadingState(savedStateHandle.get<SettingsSection>("arg_source_type") ?: SettingsSection.MEAL_PLAN),
    logger = logger,
) {

    init {
        viewModelScope.launch(dispatcher) {
            try {
                // The plans load while no plan is applied: the stored config is observed first (ViewModelTask kind 8).
                @OptIn(ExperimentalCoroutinesApi::class)
                mealPlanConfigInteractor.getProfileFlow().flatMapLatest { config ->
                    if (config == null) getMealPlansInteractor.getMealPlanFlow(MealPlanDestination.MEAL_PLAN_LIST) { OnPlansLoaded(it) } else emptyFlow()
                }.collect { sendEvent(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val error = AppError.ServerError(e)
                realState.value = ErrorState(state.value.sourceType, error.getErrorMessageRes())
            }
        }
    }

    override fun ReducerBase<PlanState, MealPlanListEvent>.handleEvent() {
        when (val listEvent = event) {
            is OnPlansLoaded -> updateState { DataState(sourceType, listEvent.plan) }
            is OnPlanClicked -> sendEffect(MoveToPlanDetails(listEvent.mealPlan, state.sourceType))
        }
    }
}
