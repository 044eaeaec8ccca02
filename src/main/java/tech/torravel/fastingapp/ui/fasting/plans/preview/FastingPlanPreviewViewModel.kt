/*
 * Picks one fasting plan out of the flow of all plans: the one whose fastingWindow equals the
 * index read from the saved state. It is kept in a StateFlow that starts as null and is null
 * whenever no plan matches.
 */
package tech.torravel.fastingapp.ui.fasting.plans.preview

import androidx.lifecycle.SavedStateHandle
import app.pager.ArgumentProvider
import app.fasting.usecase.FastingPlansFlowProvider
import kotlinx.coroutines.flow.map
import app.coroutines.DeleteFastingUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

class FastingPlanPreviewViewModel(
    stateHandle: SavedStateHandle,
    getFastingPlanInteractor: FastingPlansFlowProvider,
    val selectFastingPlanInteractor: DeleteFastingUseCase,
) : BaseViewModel() {

    /**
     * Read at construction, since lazy(...).value is taken at once; the cast fails if the stored
     * value is not an Int.
     */
    private val fastingPreviewIndex: Int = lazy(ArgumentProvider(stateHandle, 7)).value as Int

    // The plan of the previewed hours.
    val planState = getFastingPlanInteractor
            .getAllFastingPlansFlowInteractor
            .getFastingPlans().map { plans -> plans.firstOrNull { it.fastingWindow == fastingPreviewIndex } }
        .stateIn(scope(), SharingStarted.Eagerly, null)

    /** Selects the previewed plan by its id (0 while none has loaded). */
    suspend fun savePlan() = selectFastingPlanInteractor.deleteFasting(planState.value?.id ?: 0)
}
