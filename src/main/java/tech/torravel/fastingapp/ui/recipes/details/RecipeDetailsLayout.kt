package tech.torravel.fastingapp.ui.recipes.details
// Stand-in (README): only RecipeDetailsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.event.ScreenAction
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the recipe details screen: the tree shows only RecipeDetailsFragment's call (its decompiled pieces in
 * app.recipe.compose pass the composer by hand). It reports the screen shown, then draws the recipe's title, the save
 * row (unsave when saved), a progress indicator while the details load, retry after a failed load, and the loaded
 * ingredients (amount, measure, name) and steps, each tap posting the event RecipeDetailsViewModel handles.
 */
@Composable
internal fun RecipeDetailsLayout(viewModel: RecipeDetailsViewModel, trackCookAgainClick: (String, Boolean) -> Unit) {
    val state by viewModel.state.collectAsState()
    LaunchedEffect(Unit) { viewModel.sendEvent(ScreenAction.second) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(state.recipe.title)
        if (state.recipe.isSaved) Text("✓ " + stringResource(R.string.action_save), Modifier.clickable { viewModel.sendEvent(ScreenAction.fourth) })
        else Text(stringResource(R.string.action_save), Modifier.clickable { viewModel.sendEvent(ScreenAction.third) })
        when {
            state.isLoading -> CircularProgressIndicator()
            state.isError || state.isNoNetworkError -> Text(stringResource(R.string.action_retry), Modifier.clickable { viewModel.sendEvent(ScreenAction.sixth) })
        }
        state.ingredients.forEach { Text("${it.quantity} ${it.measureName} ${it.name}") }
        state.steps.forEach { Text("${it.position} ${it.text}") }
    }
}
