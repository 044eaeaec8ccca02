package app.mealplan.ui

import app.hilt.fragment.UiEventHandler
import tech.torravel.fastingapp.ui.meal_plan.list.MealPlanListViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadMealPlanCoroutine(
    val mealPlansFlow: kotlinx.coroutines.flow.Flow<Any?>,
    val isMealPlanCacheObsolete: Boolean,
    val diffList: List<*>,
    val viewModel: MealPlanListViewModel,
    val state: UiEventHandler,
) {
    suspend fun invoke() {
        // An obsolete cache sends the flow through distinctUntilChanged before it is collected. Otherwise the flow
        // is collected unchanged.
        val flow = if (isMealPlanCacheObsolete) {
            mealPlansFlow.distinctUntilChanged()
        } else {
            mealPlansFlow
        }
        flow.collect(y.c0_2(diffList, viewModel, state, 11))
    }
}
