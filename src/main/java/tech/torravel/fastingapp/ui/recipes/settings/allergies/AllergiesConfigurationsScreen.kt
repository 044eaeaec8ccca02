package tech.torravel.fastingapp.ui.recipes.settings.allergies
// Stand-in (README): only AllergiesConfigurationsFragment's call is in the tree.

import allergy.AllergiesConfigurationsEvent
import allergy.AllergiesConfigurationsState
import allergy.OnAllergyClicked
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fasteasy.dailyburn.fastingtracker.R

/**
 * Stand-in for the allergies settings' content (its pieces in app.recipes.allergies pass the composer by hand): the
 * title, a progress indicator, the load error with retry, a row per allergy (a selected one marked "✓"; a tap sends
 * OnAllergyClicked), and save while there are unsaved changes, each posting the event AllergiesConfigurationsViewModel
 * handles.
 */
@Composable
internal fun AllergiesConfigurationsScreen(state: AllergiesConfigurationsState, onEvent: (AllergiesConfigurationsEvent) -> Unit) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Text(stringResource(R.string.recipe_configurations_allergies))
        if (state.isLoading) CircularProgressIndicator()
        if (state.errorMessageResId != -1) {
            Text(stringResource(state.errorMessageResId))
            Text(stringResource(R.string.action_retry), Modifier.clickable { onEvent(AllergiesConfigurationsEvent.RETRY) })
        }
        state.allergiesList.forEach { item ->
            Text((if (item.isSelected) "✓ " else "") + item.allergy.name, Modifier.clickable { onEvent(OnAllergyClicked(item.allergy)) })
        }
        if (state.isSaveLoading) CircularProgressIndicator()
        else if (state.isSaveVisible) Text(stringResource(R.string.action_save), Modifier.clickable { onEvent(AllergiesConfigurationsEvent.SAVE) })
    }
}
