package tech.torravel.fastingapp.ui.recipes.settings.ingredients_groups
// Stand-in (README): only IngredientsGroupsConfigurationsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ingredient.IngredientEvents
import app.ingredient.OnIngredientGroupClicked
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.recipes.settings.ingredients.IngredientsConfigurationsViewModel

/**
 * Stand-in for the ingredient groups' content (the fragment loads them: IngredientsScreenLoadEvent): the title, a progress
 * indicator, the load error with retry, and a row per group with the user's ingredients in it (a tap sends
 * OnIngredientGroupClicked), each posting the event IngredientsConfigurationsViewModel handles.
 */
@Composable
internal fun IngredientsGroupsConfigurationsScreen(viewModel: IngredientsConfigurationsViewModel) {
    val state = viewModel.state.collectAsState().value
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.recipe_configurations_ingredients))
        if (state.isLoading) CircularProgressIndicator()
        if (state.errorMessageResId != -1) {
            Text(stringResource(state.errorMessageResId))
            Text(stringResource(R.string.action_retry), Modifier.clickable { viewModel.sendEvent(IngredientEvents.retry) })
        }
        state.ingredientGroupList.forEach { group ->
            Text(
                "${group.groupName} ${group.ingredients}".trim(),
                Modifier.clickable { viewModel.sendEvent(OnIngredientGroupClicked(group.groupId, group.groupName, group.groupServiceName)) },
            )
        }
    }
}
