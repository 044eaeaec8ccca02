/*
 * Passes the plans list to runTransaction on the database reached through the view model's
 * treat-days interactor and its repository.
 */
package fasting.plans.support

import app.util2.UiHelpers.Companion.runTransaction
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowViewModel

suspend fun EatingWindowPlansCoroutine(
    viewModel: EatingWindowViewModel,
    plans: List<Any>,
) {
    val interactor = viewModel.propertyTreatDaysInteractor
    interactor.repository.database.runTransaction(plans)
}
