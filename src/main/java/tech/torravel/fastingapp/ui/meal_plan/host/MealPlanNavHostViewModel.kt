package tech.torravel.fastingapp.ui.meal_plan.host

import analytics.AnalyticsTracker
import app.core2.NetworkChecker
import app.mealplan2.PrefsMealPlanStore
import app.mealplan4.MealPlanFlowCollector
import app.mealplan4.MealPlanNavAction
import app.navigation.ContentTab
import app.navigation.MealPlanNavHostState
import app.navigation.MoveToProfile
import app.navigation.NavigationEvent
import app.navigation.OnInit
import app.navigation.OnProfileClicked
import app.navigation.OnSaveRecipesClicked
import app.navigation.OnSettingsClicked
import app.navigation.OnTabClicked
import app.navigation.ScreenEvent
import app.recipes.PrefsFlagWriterHint
import app.recipes.PrefsFlagWriterTutorial
import app.state4.EventLogger
import app.state4.ReducerBase
import app.ui.compose2.BaseNetworkViewModel
import kotlinx.coroutines.flow.combine

/**
 * The meal-plan tab's host, written from its callers (MealPlanHostFragment, and app.mealplan4's MealPlanFlowCollector,
 * MealPlanNavAction and state reducers): the shown tab and the applied plan's date. The stored meal-plan config with
 * the force-open-keto flag and the force-open-recipes flag (written by the main tabs for the OpenKetoMealPlan /
 * OpenRecipes launch actions) go to MealPlanFlowCollector; the tab, profile, saved-recipes and settings clicks become
 * the navigation effects the fragment handles.
 */
class MealPlanNavHostViewModel(
    private val mealPlanConfigInteractor: PrefsMealPlanStore,
    @JvmField val forceOpenKetoMealPlanPropertyInteractor: PrefsFlagWriterHint,
    @JvmField val forceOpenRecipesPropertyInteractor: PrefsFlagWriterTutorial,
    internetConnectionManager: NetworkChecker,
    analyticsTracker: AnalyticsTracker,
    logger: EventLogger,
) : BaseNetworkViewModel<MealPlanNavHostState, ScreenEvent, NavigationEvent>(
    internetConnectionManager = internetConnectionManager,
    analyticsTracker = analyticsTracker,
    initialState = MealPlanNavHostState(ContentTab.MEAL_PLAN, null),
    logger = logger,
) {

    init {
        sendEvent(OnInit.INSTANCE)
    }

    override fun ReducerBase<MealPlanNavHostState, ScreenEvent>.handleEvent() {
        when (val screenEvent = event) {
            is OnInit -> {
                // The collectors update the state through this event's reducer: launch's own reducer queues its
                // changes until the block ends, and these collections do not end.
                val reducer = this
                val forceOpenKeto = forceOpenKetoMealPlanPropertyInteractor.prefsManager.forceOpenKetoMealPlan.asFlow()
                launch {
                    mealPlanConfigInteractor.getProfileFlow().combine(forceOpenKeto) { config, force -> config to force }
                        .collect(MealPlanFlowCollector(0, this@MealPlanNavHostViewModel, reducer))
                }
                launch {
                    forceOpenRecipesPropertyInteractor.prefsManager.forceOpenRecipes.asFlow()
                        .collect(MealPlanFlowCollector(1, this@MealPlanNavHostViewModel, reducer))
                }
            }
            is OnTabClicked -> updateState { copy(tab = screenEvent.tab) }
            is OnProfileClicked -> navigate(this, MoveToProfile.INSTANCE, true)
            is OnSaveRecipesClicked -> MealPlanNavAction(0, this@MealPlanNavHostViewModel, this).run()
            is OnSettingsClicked -> MealPlanNavAction(1, this@MealPlanNavHostViewModel, this).run()
        }
    }

    fun navigate(reducer: ReducerBase<*, *>, effect: NavigationEvent, latest: Boolean) {
        sendEffect(effect, latest)
    }
}
