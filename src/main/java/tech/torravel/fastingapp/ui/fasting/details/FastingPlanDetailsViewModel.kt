/*
 * Holds the plan-details screen's data: the selected plan as eagerly shared state, the treat days
 * as a flow, and the motion state the fragment saves.
 */
package tech.torravel.fastingapp.ui.fasting.details

import app.coroutines.InsertFastingSession
import app.fasting.usecase.FastingFlowProvider
import app.fasting.usecase.FastingPlansFlowProvider
import viewmodel.BaseViewModel
import fasteasy.dailyburn.fastingtracker.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class FastingPlanDetailsViewModel(
    val updateFastingPlanInteractor: InsertFastingSession,
    getSelectedFastingPlanFlowInteractor: FastingPlansFlowProvider,
    getTreatDaysFlowInteractor: FastingFlowProvider,
) : BaseViewModel() {

    /**
     * Eager sharing starts collecting when the view model is created; until the first plan
     * arrives, the value is null.
     */
    val selectedFastingPlan = getSelectedFastingPlanFlowInteractor.getAllFastingPlansFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    val treatDaysFlow = getTreatDaysFlowInteractor.getFastingFlow()

    var motionState = R.id.expanded
}
