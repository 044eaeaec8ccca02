package tech.torravel.fastingapp.ui.recipes.settings.diet
// Stand-in (README): only DietConfigurationsFragment's call is in the tree.

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.diet.selection.DietConfigurationState
import app.diet.selection.DietConfigurationsEvent
import app.diet.selection.OnDietClicked
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the diet settings' content (the decompiled DietConfigContent's pieces are missing): a row per diet
 * (the selected one marked "✓"; a tap sends OnDietClicked), and the save button while there are unsaved changes (a
 * progress indicator while saving), each posting the event DietConfigurationsViewModel handles.
 */
@Composable
internal fun DietConfigurationsScreen(state: DietConfigurationState, onEvent: (DietConfigurationsEvent) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.recipe_configurations_diet))
        state.dietList.forEach { item ->
            Text((if (item.isSelected) "✓ " else "") + stringResource(item.type.titleRes), Modifier.clickable { onEvent(OnDietClicked(item.type)) })
        }
        if (state.isLoading) CircularProgressIndicator()
        else if (state.isSaveVisible) Text(stringResource(R.string.action_save), Modifier.clickable { onEvent(DietConfigurationsEvent.SAVE) })
    }
}
