/*
 * On screen load, tracks an analytics event named after the group's service name, then asks the
 * view model to load that group by id and name.
 */
package app.fasting4

import tracking.AnalyticsTargets
import app.ingredient.OnIngredientByGroupIdLoaded
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsFragment
import java.util.Locale

internal fun IngredientsConfigurationsFragment.ingredientsScreenLoadAction() {
    val partOne = analyticsTracker
    // Locale.US is passed as a format argument, not as the locale
    val partTwo = String.format(
        "Ingredients_%s__screen__load",
        requireArguments().getString("arg_group_service_name"),
        Locale.US
    )
    // A missing service name is formatted as "null" in the event name.
    partOne.trackEvent(
        partTwo,
        targets = AnalyticsTargets.DEFAULT
    )
    // Missing arguments become id 0 and an empty name.
    viewModel.sendEvent(
        OnIngredientByGroupIdLoaded(
            requireArguments().getInt("arg_group_id"),
            requireArguments().getString("arg_group_name", "")
        )
    )
}
