/*
 * Saves the chosen allergies and issues the navigation events for the allergies settings screen.
 */
package app.recipes.allergies

import allergy.AllergiesEvent
import allergy.AllergiesState
import app.mvi.StateHolder
import app.dashboard2.MyFastingPlanState
import java.util.HashMap
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel

internal class SaveAllergiesCoroutine(
    private val viewModel: AllergiesConfigurationsViewModel,
) {

    suspend fun save(
        stateHolder: StateHolder<AllergiesState, AllergiesEvent>,
    ) {
        // The map holds a single key whose value is the names from allergiesList; for example two
        // allergies named nuts and milk send that key mapped to nuts and milk. After the user
        // update, the recipes flag is set and three events follow in order: updated, saved
        // message, navigate back.
        val updatedMap = HashMap<String, List<String>>()
        updatedMap[MyFastingPlanState.ALLERGIES.apiKey] = viewModel.allergiesList
            .map { allergy -> allergy.name }
        viewModel.updateUserInteractor(updatedMap)
        viewModel.shouldUpdateRecipesPropertyInteractor.set(true)
        viewModel.update(stateHolder, AllergiesEvent.AllergiesUpdated, true)
        viewModel.update(stateHolder, AllergiesEvent.ShowSavedMessage, true)
        viewModel.update(stateHolder, AllergiesEvent.NavigateBack, true)
    }

    /**
     * The as cast throws if the current state is not an AllergiesState. With the save button
     * visible, the unsaved-changes dialog is shown instead of leaving.
     */
    suspend fun onChanged(stateHolder: StateHolder<AllergiesState, AllergiesEvent>) {
        when {
            (stateHolder.getState() as AllergiesState).isSaveVisible -> {
                viewModel.update(stateHolder, AllergiesEvent.ShowUnsavedChangesDialog, true)
            }
            else -> {
                viewModel.update(stateHolder, AllergiesEvent.NavigateBack, true)
            }
        }
    }
}
