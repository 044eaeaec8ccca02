/*
 * Backs the renew-meal-plan screen by loading the meal plans and the selected fasting plan once on
 * Init and watching the stored meal-plan config to decide whether a renewal title appears in
 * state. A cancel click writes to the config store and tracks the click, and a continue click
 * passes through the freemium gate before asking the store to renew. No other events are handled.
 */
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
import app.core2.EmptyLabel
import app.core2.LiteralText
import app.meal.MealPlanConfig
import app.mealplan2.MealPlanDestination
import app.state4.Effect
import java.time.LocalDate
import kotlinx.coroutines.flow.first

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
) : BaseNetworkViewModel<RenewMealPlanState, UiEvent, Effect>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = RenewMealPlanState.DEFAULT,
    dispatcher = dispatcher,
    logger = logger
) {

    init {
        // Sent once per ViewModel instance, so the config collector below is started only once.
        sendEvent(InitEvent.instance)
    }

    override fun ReducerBase<RenewMealPlanState, UiEvent>.handleEvent() {
        when (event) {
            is InitEvent -> {
                launch {
                    // first() takes only the current list of plans; later changes to it are not
                    // followed, unlike the config flow below.
                    val mealPlans = getMealPlansInteractor.getMealPlanFlow(MealPlanDestination.MEAL_PLAN_RENEW) { it }.first()
                    val fastingPlan = getSelectedFastingPlanInteractor.getSelectedPlan()
                    updateState { copy(mealPlans = mealPlans, fastingPlan = fastingPlan) }
                }
                // The applied plan asks for renewal (its title in the state) once its four weeks from the day it was
                // applied are over (the meal-plan tab's span); a renewal or its cancellation stores a config that
                // asks no more. The collection does not end, so it updates through this event's reducer.
                val reducer = this
                launch {
                    mealPlanConfigInteractor.getProfileFlow().collect { config ->
                        val due = (config as MealPlanConfig?)?.appliedAt?.plusDays(RENEWAL_DAYS)?.isAfter(LocalDate.now()) == false
                        // due can only be true with a non-null config, which the !! relies on.
                        reducer.updateState { copy(currentMealPlan = if (due) LiteralText(config!!.title) else EmptyLabel.INSTANCE) }
                    }
                }
            }

            is CancelClickedEvent -> {
                // The store call and the tracking run in separate coroutines, so tracking does not
                // wait for the store write.
                launch { mealPlanConfigInteractor.cancelRenewal() }
                launch { analyticsTracker.trackEvent(SCREEN_CANCEL_CLICK_EVENT) }
            }

            is ContinueClickedEvent -> {
                // renewMealPlan runs only if the gate invokes this block for the MEAL_PLAN
                // feature.
                freemiumManager.runIfUnlocked(AnalyticsEvent2.MEAL_PLAN) {
                    launch { mealPlanConfigInteractor.renewMealPlan() }
                }
            }

            else -> Unit
        }
    }

    companion object {
        private const val SCREEN_CANCEL_CLICK_EVENT = "meal_plan__cancel__click"
        /**
         * Four weeks, counted from the day the plan was applied.
         */
        private const val RENEWAL_DAYS = 28L
    }
}
