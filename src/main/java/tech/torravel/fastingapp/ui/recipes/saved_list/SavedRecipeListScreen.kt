package tech.torravel.fastingapp.ui.recipes.saved_list
// Stand-in (README): only SavedRecipeListFragment's content (app.recipes.saved.SavedRecipeListContent) is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.recipe2.Recipe
import app.recipes.mvi.OnBackClicked
import app.recipes.mvi.OnOpenRecipesClicked
import app.recipes.mvi.OnRecipeDetailsClicked
import app.recipes.mvi.OnReloadClicked
import app.recipes.mvi.OnUnsaveRecipeClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the saved recipes' content (the decompiled SavedRecipeListContent passes the composer by hand): the
 * title (a tap goes back), a progress indicator while loading, the error with retry, the empty message with its
 * button back to the recipes, and a row per saved recipe (its title opens it, "✕" unsaves it), each posting the event
 * SavedRecipeListViewModel handles.
 */
@Composable
internal fun SavedRecipeListScreen(viewModel: SavedRecipeListViewModel) {
    val state by viewModel.state.collectAsState()
    val recipes = state.savedRecipeItemList.filterIsInstance<Recipe>()
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.recipe_saved_list_title), Modifier.clickable { viewModel.sendEvent(OnBackClicked.instance) })
        when {
            state.isLoading -> CircularProgressIndicator()
            state.errorMessageResId != -1 -> {
                Text(stringResource(state.errorMessageResId))
                Text(stringResource(R.string.action_retry), Modifier.clickable { viewModel.sendEvent(OnReloadClicked.instance) })
            }
            recipes.isEmpty() -> {
                Text(stringResource(R.string.no_saved_recipes_message))
                Text(stringResource(R.string.recipe_saved_empty_state_action_btn), Modifier.clickable { viewModel.sendEvent(OnOpenRecipesClicked.instance) })
            }
        }
        recipes.forEach { recipe ->
            Row {
                Text(recipe.title, Modifier.clickable { viewModel.sendEvent(OnRecipeDetailsClicked(recipe.id)) })
                Text("✕", Modifier.clickable { viewModel.sendEvent(OnUnsaveRecipeClicked(recipe)) })
            }
        }
    }
}
