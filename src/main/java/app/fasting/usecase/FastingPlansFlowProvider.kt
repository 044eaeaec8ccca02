package app.fasting.usecase

import app.coroutines.FastingPlansQuery
import fasting.FastingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FastingPlansFlowProvider(
    val getAllFastingPlansFlowInteractor: FastingPlansQuery
) {

    /**
     * The selected plan of the plans query; throws NoSuchElementException when none is selected.
     */
    fun getAllFastingPlansFlow(): Flow<FastingPlan> {
        return getAllFastingPlansFlowInteractor.getFastingPlans().map { plans -> plans.first { it.isSelected } }
    }
}
