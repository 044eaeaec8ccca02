package screens
// Stand-in (README): only IngredientsConfigurationsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ingredient.IngredientEvent
import app.ingredient.IngredientEvents
import app.ingredient.IngredientsConfigurationsState
import app.ingredient.OnIngredientClicked
import app.ingredient.OnPopularIngredientClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for a group's ingredients: the group's name, a progress indicator, the popular ingredients ("★") and then
 * all of the group's (a selected one marked "✓"; a tap sends OnPopularIngredientClicked / OnIngredientClicked with its
 * position and current mark), select all, clear all, and save while there are unsaved changes, each posting the event
 * IngredientsConfigurationsViewModel handles.
 */
@Composable
fun IngredientsConfigurationsScreen(state: IngredientsConfigurationsState, onEvent: (IngredientEvent) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(state.groupName)
        if (state.isLoading) CircularProgressIndicator()
        state.popularIngredientList.forEachIndexed { index, item ->
            Text("★ " + (if (item.isSelected) "✓ " else "") + item.title, Modifier.clickable { onEvent(OnPopularIngredientClicked(index, item.isSelected)) })
        }
        state.ingredientList.forEachIndexed { index, item ->
            Text((if (item.isSelected) "✓ " else "") + item.title, Modifier.clickable { onEvent(OnIngredientClicked(index, item.isSelected)) })
        }
        Text("✓✓", Modifier.clickable { onEvent(IngredientEvents.selectAll) })
        Text("✕", Modifier.clickable { onEvent(IngredientEvents.clearAll) })
        if (state.isSaveVisible && !state.isLoading) Text(stringResource(R.string.action_save), Modifier.clickable { onEvent(IngredientEvents.save) })
    }
}
