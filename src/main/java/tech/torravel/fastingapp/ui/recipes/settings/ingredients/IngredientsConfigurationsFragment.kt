package tech.torravel.fastingapp.ui.recipes.settings.ingredients

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.mealplan4.EffectHandlerAdapter
import fasteasy.dailyburn.fastingtracker.R
import app.ingredient.IngredientEvents
import navigation.safeNavigate
import recipesettings.BaseConfigurationsFragment
import recipesettings.buildTypeArgs
import screens.IngredientsConfigurationsScreen

class IngredientsConfigurationsFragment :
    BaseConfigurationsFragment()
{
    /**
     * Scoped to the activity, so IngredientsGroupsConfigurationsFragment gets this same instance
     * and sees the same selections and state.
     */
    private val viewModel: IngredientsConfigurationsViewModel by activityViewModels()

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        EffectHandlerAdapter(viewModel) { event -> handleEvent(event) }

        // Keyed on Unit, so the refresh runs once each time this content enters composition, not
        // on every recomposition.
        LaunchedEffect(Unit) {
            viewModel.onAction(IngredientEvents.refresh)
        }
        IngredientsConfigurationsScreen(state, viewModel::onAction)
    }

    /**
     * Returns true while save is visible, which consumes back after opening the save-changes
     * warning; otherwise returns false.
     */
    override fun onBackPressed() : Boolean {
        if(viewModel.state.value.isSaveVisible) {
            if (viewModel.state.value.isSaveVisible) {
                findNavController().safeNavigate(
                    R.id.action_diet_to_compose_big_warning,
                    DialogArguments.SAVE_CHANGE.buildTypeArgs()
                )
            } else {
                findNavController().navigateUp()
            }
        }
        return viewModel.state.value.isSaveVisible
    }
}
