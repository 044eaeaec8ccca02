/*
 * Switches the ingredients view model to one plan's page and refreshes its state. It records the
 * page, dispatches an action built from extra and resets pendingSelections to that page's saved
 * selections. It then either launches an update with the page's groups and selections or, when
 * none are selected, dispatches a list state of those groups.
 */
package app.mealplan2

import animation2.ListStateFunction
import app.course.cache.CourseActionHandler
import app.lordetec.ViewModelSuspendLambda
import app.state4.BatchingReducer
import app.state4.ViewModelHelper
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel

/**

Lambda function handling plan refresh events by filtering ingredients
for the requested plan and dispatching corresponding state changes.
 */
class PlanRefreshCoroutine(
    private val owner: IngredientsConfigurationsViewModel,
    private val planId: Int,
    private val extra: String,
) {

    operator fun invoke(reducer: BatchingReducer) {
        val vm = owner
        vm.currentPage = planId

        val matchingIngredients = vm.originalGroups.filter { it.groupId == planId }

        reducer.dispatch(CourseActionHandler(extra, 8))
        vm.pendingSelections.clear()
        // A page with no entry in selectedIngredientsByPage throws IllegalArgumentException here,
        // so the else branch below only ever sees an empty list.
        vm.pendingSelections.addAll(requireNotNull(vm.selectedIngredientsByPage[planId]))

        val selectedIngredients = vm.selectedIngredientsByPage[planId]
        if (!selectedIngredients.isNullOrEmpty()) {
            if (selectedIngredients.isNotEmpty()) {
                ViewModelHelper.launchUpdate(
                    owner = vm,
                    reducer = reducer,
                    reduce = ViewModelSuspendLambda(matchingIngredients, selectedIngredients, null, 11),
                )
            }
        } else {
            reducer.dispatch(ListStateFunction(27, matchingIngredients))
        }
    }
}
