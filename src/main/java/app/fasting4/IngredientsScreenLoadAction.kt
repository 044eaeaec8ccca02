package app.fasting4

import analytics.analyticsProviders
import app.ingredient.OnIngredientByGroupIdLoaded
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsFragment
import java.util.Locale

internal fun IngredientsConfigurationsFragment.ingredientsScreenLoadAction() {
    val partOne = analyticsTracker
    // Locale.US is passed as a format argument, not as the locale
    val partTwo = String.format(
        "Ingredients_%s__screen__load",
        o0().getString("arg_group_service_name"),
        Locale.US
    )
    // With a service name "dairy" the event is "Ingredients_dairy__screen__load". A missing
    // argument formats as "null".
    partOne.trackEvent(
        partTwo,
        providers = analyticsProviders()
    )
    // A missing group id reads as 0 and a missing name as "".
    viewModel.onEvent(
        OnIngredientByGroupIdLoaded(
            o0().getInt("arg_group_id"),
            o0().getString("arg_group_name", "")
        )
    )
}
