package app.ingredients.analytics

import app.ingredient.IngredientEvents
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel
import tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups.IngredientsGroupsConfigurationsFragment

class IngredientsScreenLoadEvent(
    private val fragment: IngredientsGroupsConfigurationsFragment
) {

    /**
     * Each call logs the load to analytics, then forwards the refresh event, which loads the groups, to the
     * fragment's view model.
     */
    fun invoke() {
        // Send analytics event
        fragment.analyticsTracker.trackEvent("recipes_ingredients__screen__load")

        // Pass the event to the view model
        val viewModel: IngredientsConfigurationsViewModel = fragment.viewModel
        viewModel.sendEvent(IngredientEvents.refresh)
    }
}
