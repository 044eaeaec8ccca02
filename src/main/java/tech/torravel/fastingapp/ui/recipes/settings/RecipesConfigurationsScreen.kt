package tech.torravel.fastingapp.ui.recipes.settings
// Stand-in (README): only RecipesConfigurationsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the recipe settings' content (the fragment imports it from a package the tree lacks): a back row and
 * the diet, ingredients and allergies rows, each posting the event RecipesConfigurationsViewModel handles.
 */
@Composable
internal fun RecipesConfigurationsScreen(onEvent: (RecipesConfigurationsEvent) -> Unit) {
    Column {
        Text("←", Modifier.clickable { onEvent(RecipesConfigurationsEvent.Back) })
        Text(stringResource(R.string.recipe_configurations_diet), Modifier.clickable { onEvent(RecipesConfigurationsEvent.DietClicked) })
        Text(stringResource(R.string.recipe_configurations_ingredients), Modifier.clickable { onEvent(RecipesConfigurationsEvent.IngredientsGroupClicked) })
        Text(stringResource(R.string.recipe_configurations_allergies), Modifier.clickable { onEvent(RecipesConfigurationsEvent.AllergiesClicked) })
    }
}
