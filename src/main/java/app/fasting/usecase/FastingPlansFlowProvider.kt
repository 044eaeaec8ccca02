package app.fasting.usecase

import app.coroutines.FastingPlansQuery
import fasting.FastingPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class FastingPlansFlowProvider(
    val getAllFastingPlansFlowInteractor: FastingPlansQuery
) {

    /**
     * The selected plan of the plans query, once plans are stored (the hub's kind 17 drops the empty list: MainViewModel's
     * start seeds them on a signed-in fresh install while its readers start); throws NoSuchElementException when none is selected.
     */
    fun getAllFastingPlansFlow(): Flow<FastingPlan> {
        return getAllFastingPlansFlowInteractor.getFastingPlans().filter { it.isNotEmpty() }.map { plans -> plans.first { it.isSelected } }
    }
}
