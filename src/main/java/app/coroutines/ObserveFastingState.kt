/*
 * Builds a flow of the current fasting state from the fasting plans, a trigger flow and the stored
 * start time. A new value from any of the three re-evaluates the selected plan and rebuilds the
 * state with SharedHelpers, and upstream work runs on the IO dispatcher.
 */
package app.coroutines

import app.flow.FastingPlansChecker
import app.prefs3.FastingStartTimeStore
import app.common.SharedHelpers
import fasting.FastingState
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

class ObserveFastingState @Inject constructor(
    private val getAllFastingPlansFlowInteractor: FastingPlansQuery,
    private val prefs: FastingStartTimeStore,
    private val buildFastingStateInteractor: SharedHelpers,
    private val repository: FastingPlansChecker
) {
    /**
     * combine waits until each source has emitted once, so nothing is produced until params emits;
     * the values of params are ignored, and it only forces recomputation.
     */
    fun observeState(params: Flow<Unit>): Flow<FastingState?> {
        val allFastingPlansFlow = getAllFastingPlansFlowInteractor.getFastingPlans()

        return allFastingPlansFlow
            .combine(params) { plans, _ -> plans }
            .combine(prefs.startTimeFlow) { plans, startTime ->
                // With no selected plan there is no fasting state.
                plans.firstOrNull { it.isSelected }?.let { SharedHelpers.createFastingState(it, startTime as LocalDateTime?) }
            }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
    }
}
