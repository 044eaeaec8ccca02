/*
 * Hosts the recipe-settings screen in a Hilt-injected fragment that draws Compose content, logs a
 * load event and turns view-model effects into navigation. Clicks go through viewModel::sendEvent
 * to RecipesConfigurationsViewModel, which answers with an effect that handleEffect maps to a
 * NavController call.
 */
package tech.torravel.fastingapp.ui.recipes.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.recipes.settings.HiltConfigurationsFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import fasteasy.dailyburn.fastingtracker.R
import javax.inject.Inject
import app.state4.CollectEffects
import analytics.AnalyticsTracker as AnalyticsComponent
import app.theme.StoryTheme as ThemeWrapper

@AndroidEntryPoint
class RecipesConfigurationsFragment : HiltConfigurationsFragmentBase() {

    /**
     * The custom getter always returns true, so this nullable property never yields null.
     */
    val hasTopBar: Boolean?
        get() = true

    @Inject
    lateinit var analyticsTracker: AnalyticsComponent

    /**
     * Lazily created and scoped to this fragment, so the same instance outlives recompositions and
     * configuration changes.
     */
    private val viewModel by viewModels<RecipesConfigurationsViewModel>()

    @Composable
    override fun renderContent() {
        // Effects from the view model are passed to handleEffect, so navigation runs on the
        // fragment rather than inside the composable.
        viewModel.CollectEffects(::handleEffect)

        // Keyed on Unit, so the load event is sent once when this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) { analyticsTracker.trackEvent("recipes_configurations__screen__load", null) }

        ThemeWrapper {
            RecipesConfigurationsScreen(viewModel::sendEvent)
        }
    }

    private fun handleEffect(effect: RecipesConfigurationsEffect) {
        when (effect) {
            RecipesConfigurationsEffect.NavigateBack -> {
                // Pops back to whatever destination came before, rather than going to a fixed
                // screen.
                findNavController().navigateUp()
            }

            RecipesConfigurationsEffect.NavigateToDietConfigurations -> {
                // Each action ID must belong to this fragment's destination in the navigation
                // graph, or navigate throws.
                findNavController().navigate(R.id.action_recipes_configurations_to_diet_configurations)
            }

            RecipesConfigurationsEffect.NavigateToIngredientsGroupConfigurations -> {
                findNavController().navigate(R.id.action_recipes_configurations_to_ingredients_group_configurations)
            }

            RecipesConfigurationsEffect.NavigateToAllergiesConfigurations -> {
                findNavController().navigate(R.id.action_recipes_configurations_to_allergies_configurations)
            }
        }
    }
}
