/*
 * Runs one of three diet-configuration jobs, picked by the mode fixed at construction, using the
 * view model's interactors and the reducer's current state. Mode 0 loads the user's saved diet
 * into the view model and dispatches an action. Mode 1 saves the selected diet and then resets the
 * save and loading UI. Any other mode reapplies either the save button or the idle state.
 */
package app.diet.ui

import app.diet.selection.DietConfigurationState
import app.diet.selection.DietSelectionAction
import app.fasting.model.DietType
import app.fasting.model.ProfileField
import app.meal2.ActionLambda
import app.state4.BatchingReducer
import kotlinx.coroutines.CoroutineScope
import tech.torravel.fastingapp.ui.recipes.settings.diet.DietConfigurationsViewModel

internal class DietConfigurationsCoroutine(
    private val viewModel: DietConfigurationsViewModel,
    private val mode: Int,
) {
    suspend fun invoke(reducer: BatchingReducer, scope: CoroutineScope) {
        when (mode) {
            0 -> {
                // A missing user or a missing diet key ends the job silently, so nothing is
                // dispatched.
                val user = viewModel.getUserInteractor.getUserWithPaidStatus() ?: return
                val dietKey = user.diet ?: return
                viewModel.diet =
                    DietType.entries.find { it.apiKey == dietKey } ?: DietType.STANDART
                reducer.dispatch(ActionLambda(24, viewModel))
            }
            
            1 -> {
                val items = hashMapOf(
                    ProfileField.DIET.apiKey to (reducer.state as DietConfigurationState).dietList.first {
                        it.isSelected
                    }.type.apiKey
                )
                viewModel.updateUserInteractor.updateProfileAndGoal(items)
                viewModel.shouldUpdateRecipesPropertyInteractor.write(true)
                viewModel.updateDietState(reducer, DietSelectionAction.HIDE_SAVE, true)
                viewModel.updateDietState(reducer, DietSelectionAction.HIDE_LOADING, true)
                viewModel.updateDietState(reducer, DietSelectionAction.IDLE, true)
            }
            
            else -> {
                if ((reducer.state as DietConfigurationState).isSaveVisible) {
                    viewModel.updateDietState(reducer, DietSelectionAction.SHOW_SAVE, true)
                } else {
                    viewModel.updateDietState(reducer, DietSelectionAction.IDLE, true)
                }
            }
        }
    }
}
