/*
 * Loads the allergy catalogue and the user, marks the user's saved allergies as selected in the
 * view model's lists, and commits a state built from the catalogue. handleError turns a failure
 * into an allergies error pushed through the view model.
 */
package app.recipes.allergies

import allergy.AllergiesError
import allergy.AllergiesEvent
import allergy.AllergiesState
import app.mvi.StateHolder
import app.mvi.ViewModelStateHolder
import app.network.mapToNetworkError
import app.reducers.StateLambda
import fasteasy.dailyburn.fastingtracker.R
import tech.torravel.fastingapp.ui.recipes.settings.allergies.AllergiesConfigurationsViewModel

internal class LoadAllergiesCoroutine(
    private val viewModel: AllergiesConfigurationsViewModel,
) {

    /**
     * Each stored allergy name is matched to the first catalogue entry with that name; names
     * missing from the catalogue are skipped. For example, stored names nuts and x with only nuts
     * in the catalogue select just nuts. A null user or null allergies leaves both lists
     * untouched, and the state is still committed.
     */
    suspend fun loadAllergies(
        stateHolder: StateHolder<AllergiesState, AllergiesEvent>,
    ) {
        val loadedAllergies = viewModel.loadAllergiesListInConfigurationsInteractor()
        val getUser = viewModel.getUserInteractor()
        getUser?.allergies?.let { allergyNames ->
            allergyNames.forEach { allergyName ->
                val allergy = loadedAllergies.firstOrNull { it.name == allergyName }
                if (allergy != null) viewModel.selectedAllergiesList.add(allergy)
            }
            // Both lists are appended to, not replaced.
            viewModel.allergiesList.addAll(viewModel.selectedAllergiesList)
        }
        stateHolder.commit(StateLambda(loadedAllergies, 21, viewModel))
    }

    suspend fun handleError(
        stateHolder: ViewModelStateHolder<AllergiesState, AllergiesEvent>,
        throwable: Exception,
    ): Boolean {
        val networkError = mapToNetworkError(throwable)

        // Only a network error yields no_internet_error; every other failure yields server_error.
        when {
            viewModel.isNetworkError(networkError) -> {
                viewModel.update(
                    stateHolder,
                    AllergiesError(R.string.no_internet_error),
                    true,
                )
            }
            else -> {
                viewModel.update(
                    stateHolder,
                    AllergiesError(R.string.server_error),
                    true,
                )
            }
        }
        // Returns true on every path, whichever message was chosen.
        return true
    }
}
