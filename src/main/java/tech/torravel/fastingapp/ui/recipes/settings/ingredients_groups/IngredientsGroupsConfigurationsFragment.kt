/*
 * Lists the ingredient groups and opens a group's ingredients screen when one is tapped. It uses
 * the activity-scoped view model shared with that screen, so the groups it loads here feed the
 * ingredients screen. Navigation, load-error tracking and error toasts all arrive as one-shot
 * effects from the view model.
 */
package tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ingredients.analytics.IngredientsScreenLoadEvent
import androidx.fragment.app.activityViewModels
import recipesettings.BaseConfigurationsFragment as BaseIngredientsAnalyticsFragment
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.ingredient.MoveToIngredientsGroupConfigurations
import app.ingredient.ShowErrorToast
import app.ingredient.TrackScreenErrorLoadEvent
import app.state4.CollectEffects
import extensions.showToast
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel
import app.theme.StoryTheme

class IngredientsGroupsConfigurationsFragment : BaseIngredientsAnalyticsFragment() {

    /**
     * This is the same activity-scoped instance the ingredients screen uses, so both screens work
     * on one cache.
     */
    internal val viewModel: IngredientsConfigurationsViewModel by activityViewModels()
    /**
     * The tracked error code is 0 for network failures, otherwise a conflict code or 1, as set in
     * the view model's error handling.
     */
    @Composable
    override fun ScreenContent() {
        // A group opens its ingredients; the ingredients screen reads these arguments back.
        viewModel.CollectEffects { effect ->
            when (effect) {
                is MoveToIngredientsGroupConfigurations -> findNavController().navigate(
                    R.id.action_ingredients_group_configurations_to_ingredients_configurations,
                    bundleOf("arg_group_id" to effect.groupId, "arg_group_service_name" to effect.groupServiceName, "arg_group_name" to effect.groupName),
                )
                is TrackScreenErrorLoadEvent -> analyticsTracker.trackEvent("recipes_ingredients__error__load", mapOf("error" to effect.errorCode))
                is ShowErrorToast -> requireContext().showToast(effect.messageResId)
                else -> Unit
            }
        }
        // The screen's load: tracked, then the groups load (refresh).
        LaunchedEffect(Unit) { IngredientsScreenLoadEvent(this@IngredientsGroupsConfigurationsFragment).invoke() }
        StoryTheme {
            IngredientsGroupsConfigurationsScreen(viewModel)
        }

    }
}
