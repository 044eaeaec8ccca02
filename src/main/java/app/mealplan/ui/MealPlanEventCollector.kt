/*
 * Handles a list event by asking the view model's interactor for a meal plan flow for the
 * MEAL_PLAN_LIST screen, passing a StateLambda built from the view model, 13 and the event, and
 * returning the result.
 */
package app.mealplan.ui

import app.reducers.StateLambda
import mealplan.MealPlanListEvent
import screens.ScreenType
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel

class MealPlanEventCollector(private val viewModel: MealPlanListViewModel) {
    suspend fun collect(event: MealPlanListEvent): Any? {
        val mealPlansInteractor = viewModel.getMealPlansInteractor
        val function3 = StateLambda(viewModel, 13, event)
        return mealPlansInteractor.getMealPlanFlow(
            ScreenType.MEAL_PLAN_LIST,
            function3,
        )
    }
}
