/*
 * Shows the ingredients onboarding step in Compose, reading its title, description and analytics
 * group from the current screen's RecipeScreenConfig. Selections live in a
 * RecipeOnboardingViewModel shared with the activity, so they outlast this step. On next, it logs
 * the group and the keys of the selected recipes, then asks navigation to open the next screen.
 */
package tech.torravel.fastingapp.ui.onboarding.recipes.ingredients

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import composeui.ComposeOnboardingFragment
import composeui.IngredientsScreen
import tech.torravel.fastingapp.domain.model.RecipeScreenConfig
import tech.torravel.fastingapp.ui.onboarding.recipes.RecipeOnboardingViewModel

class IngredientFragment : ComposeOnboardingFragment() {

    override val enabled: Boolean = true

    /**
     * Scoped to the activity, so every fragment in the same activity gets this one instance and
     * its selections.
     */
    private val viewModel: RecipeOnboardingViewModel by activityViewModels()

    @Composable
    override fun Content() {
        // requireNotNull throws if there is no current screen or its config is null, and the cast
        // throws if the config is of another type.
        val config = requireNotNull(currentScreen()?.config as RecipeScreenConfig?)

        IngredientsScreen(
            viewModel = viewModel,
            titleRes = config.titleRes,
            description = config.description,
            onNext = {
                val screenConfig = currentScreen()?.config as RecipeScreenConfig
                logScreenAction(
                    mapOf(
                        "group" to screenConfig.group,
                        "ingredients" to viewModel.selectedRecipes.value
                            .filter { it.isSelected }
                            .map { it.key }
                    )
                )

                navigationViewModel().openNextScreen()
            }
        )
    }

    override fun logScreenView() {
        val config = screenName()

        // A screen view is logged only when screenName returns a value.
        if (config != null) {
            analyticsTracker().logEvent(
                screen = config,
                properties = mapOf("group" to (currentScreen()?.config as RecipeScreenConfig).group)
            )
        }
    }

}
