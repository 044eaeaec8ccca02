/*
 * Fetches the fast whose id is held in the view model's lazy state, along with the selected plan,
 * then publishes that fast as the new state.
 */
package app.fasting.complete

import tech.torravel.fastingapp.ui.fasting.complete.FastingCompleteViewModel
import app.coroutines.GetFastingByIdUseCase
import app.coroutines.GetSelectedFastingPlanInteractor

class FastingCompleteLoader(
    val repository: GetFastingByIdUseCase,
    val fastingViewModel: FastingCompleteViewModel,
    val source: GetSelectedFastingPlanInteractor
) {

    suspend fun invoke() {
        val fasting = repository.getFastingById(fastingViewModel.lazyState.value)
        // The plan is stored before the state is published, so the save click's declination can
        // read it.
        fastingViewModel.plan = source.getSelectedPlan()
        fastingViewModel.mutableState.value = fasting
    }
}
