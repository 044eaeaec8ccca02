package tech.torravel.fastingapp.ui.meal_plan.renew

import analytics.AnalyticsTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutines.GetSelectedFastingPlanInteractor
import app.analytics5.AnalyticsEvent2
import app.analytics5.ZenletoUnlockGate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.mealplan2.MealPlanFlowProvider
import app.mealplan2.PrefsMealPlanStore
import app.state.CancelClickedEvent
import app.state.ContinueClickedEvent
import app.state.InitEvent
import app.state.RenewMealPlanState
import app.state.UiEvent
import app.state4.EventLogger
import app.state4.ReducerBase
import app.core2.NetworkChecker
import app.ui.compose2.BaseNetworkViewModel

@HiltViewModel
class RenewMealPlanViewModel @Inject constructor(
    private val freemiumManager: ZenletoUnlockGate,
    private val getMealPlansInteractor: MealPlanFlowProvider,
    private val mealPlanConfigInteractor: PrefsMealPlanStore,
    private val getSelectedFastingPlanInteractor: GetSelectedFastingPlanInteractor,
    dispatcher: CoroutineDispatcher,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<RenewMealPlanState, UiEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = RenewMealPlanState.DEFAULT,
    dispatcher = dispatcher,
    logger = logger
) {

    init {
        onEvent(InitEvent)
    }

    override fun ReducerBase<RenewMealPlanState, UiEvent>.handleEvent() {
        when (event) {
            is InitEvent -> {
                // The meal plans and the fasting plan are fetched one after the other and set in
                // one reduce. This way the state never holds only one of them.
                launch {
                    val mealPlans = getMealPlansInteractor()
                    val fastingPlan = getSelectedFastingPlanInteractor()
                    updateState { copy(mealPlans = mealPlans, fastingPlan = fastingPlan) }
                }
            }

            is CancelClickedEvent -> {
                launch { mealPlanConfigInteractor.cancelRenewal() }
                // A separate launch, so tracking the click does not wait for the cancellation to
                // finish.
                launch { analyticsTracker.trackEvent(SCREEN_CANCEL_CLICK_EVENT) }
            }

            is ContinueClickedEvent -> {
                // The renewal is launched only from within the block passed to runIfAvailable for
                // MEAL_PLAN.
                freemiumManager.runIfAvailable(AnalyticsEvent2.MEAL_PLAN) {
                    launch { mealPlanConfigInteractor.renewMealPlan() }
                }
            }

            else -> Unit
        }
    }

    companion object {
        private const val SCREEN_CANCEL_CLICK_EVENT = "meal_plan__cancel__click"
    }
}
