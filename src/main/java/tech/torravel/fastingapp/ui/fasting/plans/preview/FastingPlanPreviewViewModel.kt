package tech.torravel.fastingapp.ui.fasting.plans.preview

import androidx.lifecycle.SavedStateHandle
import app.pager.ArgumentProvider
import app.fasting.usecase.AllFastingPlansHolder
import flows.IndexedFlow
import app.coroutines.DeleteFastingUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import viewmodel.BaseViewModel

class FastingPlanPreviewViewModel(
    stateHandle: SavedStateHandle,
    getFastingPlanInteractor: AllFastingPlansHolder,
    private val selectFastingPlanInteractor: DeleteFastingUseCase,
) : BaseViewModel() {

    /**
     * Reading value forces the lazy at once, so the argument is read during construction, not on
     * first use.
     */
    private val fastingPreviewIndex: Int = lazy(ArgumentProvider(stateHandle, 7)).value

    val planState = IndexedFlow(
        getFastingPlanInteractor
            .getAllFastingPlansFlowInteractor
            .invoke(),
        fastingPreviewIndex,
        3,
    ).stateIn(scope(), SharingStarted.Eagerly, null)
}
