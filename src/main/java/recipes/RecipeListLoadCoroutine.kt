/*
 * A single suspend block type whose kind chooses one step of the recipe list's load flow, run
 * against a reducer holding RecipeListState. Kind 0 logs a load event for the selected meal type
 * and then schedules kind 5 through execute. Kind 5 restarts from page 1 only when the update flag
 * is set. Kind 1 fetches a page and reduces it into the state. Kind 2 records whether the state is
 * error-free and sends an event. Kinds 3 and 4 run an access check with different callback
 * variants.
 */
package recipes

import app.analytics5.AnalyticsEvent2
import kotlinx.coroutines.CoroutineScope
import app.state4.ReducerBase
import params.EventParams
import recipelist.RecipeListEvent
import mealplan.RecipeListState
import reducers.RecipesPageReducer
import tech.torravel.fastingapp.ui.meal_plan.recipes.RecipeListViewModel

class RecipeListLoadCoroutine(
    private val viewModel: RecipeListViewModel,
    private val kind: Int
) : suspend (ReducerBase<RecipeListState>, CoroutineScope) -> Unit {

    override suspend fun invoke(uiState: ReducerBase<RecipeListState>, coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Reads the first selected chip. With no chip selected, or no apiKey, only the
                // analytics call is skipped and loading still goes ahead.
                val apiKey = uiState.state.mealTypes.firstOrNull { it.isSelected }?.mealType?.apiKey
                if (apiKey != null) {
                    viewModel.analyticsTracker.trackEvent(
                        "recipes__screen__load",
                        EventParams.of("meal_type", apiKey),
                        true
                    )
                }
                with(viewModel) {
                    uiState.execute(block = RecipeListLoadCoroutine(viewModel, 5))
                }
            }
            1 -> {
                // Returns without changing the state when no meal type filter is selected.
                val mealType = viewModel.mealTypeFilter.selected.value ?: return
                // Fetches whatever page requestedPage holds at this moment; kind 5 resets it to 1
                // before loading.
                val (recipes, total) = viewModel.recipesByMealTypeInteractor.getRecipes(mealType, viewModel.requestedPage)
                uiState.changeState(RecipesPageReducer(total, recipes, 6))
            }
            2 -> {
                // -1 stands for no error here, and the flag set from it is what kind 5 checks on
                // its next run.
                val hasNoError = uiState.state.errorMessageResId == -1
                viewModel.shouldUpdateRecipesInteractor.setShouldUpdate(hasNoError)
                viewModel.sendEvent(uiState, RecipeListEvent, true)
            }
            3 -> {
                viewModel.freemiumManager.checkAccess(AnalyticsEvent2.RECIPES, PremiumAccessCallback(viewModel, uiState, 0))
            }
            4 -> {
                viewModel.freemiumManager.checkAccess(AnalyticsEvent2.RECIPES, PremiumAccessCallback(viewModel, uiState, 1))
            }
            else -> {
                // Reload from the first page when an update is pending.
                if (viewModel.shouldUpdateRecipesInteractor.shouldUpdate()) {
                    // The page reset must come before loadRecipes so that call sees page 1.
                    // Clearing the flag afterwards stops repeat reloads until kind 2 sets it
                    // again.
                    viewModel.requestedPage = 1
                    viewModel.loadRecipes(uiState)
                    viewModel.shouldUpdateRecipesInteractor.setShouldUpdate(false)
                }
            }
        }
    }
}
