package tech.torravel.fastingapp.ui.recipes.settings.allergies

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog.DialogArguments
import app.dialog.createBigWarningArguments
import navigation.safeNavigate
import app.ui.compose.ScreenEffectsHandler
import app.ui.compose.collectState
import fasteasy.dailyburn.fastingtracker.R

class AllergiesConfigurationsFragment : BaseToolbarFragment() {

    val viewModel: AllergiesConfigurationsViewModel by viewModels()

    /**
     * Returns true only when there are unsaved changes, after opening the save-changes warning.
     * Returning false leaves the back press to the default handling.
     */
    override fun handleBackPress(): Boolean {
        if (viewModel.store.state.value.hasChanges) {
            if (viewModel.store.state.value.hasChanges) {
                findNavController().safeNavigate(
                    R.id.action_diet_to_compose_big_warning,
                    createBigWarningArguments(DialogArguments.SAVE_CHANGE)
                )
            } else {
                findNavController().popBackStack()
            }
        }
        return viewModel.store.state.value.hasChanges
    }

    @Composable
    override fun ScreenContent() {
        val state = viewModel.store.collectState()
        // Keyed on Unit, so the reload runs each time this content enters composition, replacing
        // unsaved selections and resetting hasChanges.
        LaunchedEffect(Unit) {
            viewModel.dispatchEvent(AllergiesConfigurationsEvent.DEFAULT)
        }
        ScreenEffectsHandler(viewModel) {
            findNavController().popBackStack()
        }
        AllergiesConfigurationsScreen(state.value, viewModel::dispatchEvent)
    }
}
