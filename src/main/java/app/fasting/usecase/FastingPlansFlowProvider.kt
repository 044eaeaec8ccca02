package app.fasting.usecase

import app.coroutines.FastingPlansQuery
import app.flow.transform.Flow2

class FastingPlansFlowProvider(
    private val getAllFastingPlansFlowInteractor: FastingPlansQuery
) {

    /**
     * Wraps the plans query in two nested Flow2 layers, the inner one first.
     */
    fun getAllFastingPlansFlow(): Flow2 {
        return Flow2(
            Flow2(getAllFastingPlansFlowInteractor.getFastingPlans(), 18),
            19
        )
    }
}
