/*
 * Stores the user's unit system on the view model, using metric when the user or its units are
 * null, then reloads the history as a silent request.
 */
package app.weight.history

import app.user2.GetUserWithPaidStatusInteractor
import tech.torravel.fastingapp.ui.profile.weight.WeightHistoryViewModel
import units.UnitSystem
import viewmodel.launchRequest

internal suspend fun WeightHistoryUnitsJob(
    viewModel: WeightHistoryViewModel,
    interactor: GetUserWithPaidStatusInteractor,
) {
    val newUnits = interactor.getUserWithPaidStatus()?.units ?: UnitSystem.METRIC
    viewModel.weightUnit = newUnits

    viewModel.launchRequest(isSilentLoading = true) {
        viewModel.loadWeightHistory()
    }
}
