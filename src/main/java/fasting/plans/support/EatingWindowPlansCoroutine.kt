package fasting.plans.support

import app.util2.UiHelpers
import tech.torravel.fastingapp.ui.fasting.plans.EatingWindowViewModel

suspend fun EatingWindowPlansCoroutine(
    viewModel: EatingWindowViewModel,
    plans: List<Any>,
) {
    val interactor = viewModel.propertyTreatDaysInteractor
    // Passes the plans and the treat-days repository's database to runTransaction.
    UiHelpers.runTransaction(interactor.repository.database, plans)
}
