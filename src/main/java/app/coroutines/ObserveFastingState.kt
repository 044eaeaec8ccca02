package app.coroutines

import app.flow.FastingPlansChecker
import app.prefs3.FastingStartTimeStore
import app.state.BuildFastingStateInteractor
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ObserveFastingState @Inject constructor(
    private val getAllFastingPlansFlowInteractor: GetAllFastingPlansFlowInteractor,
    private val prefs: FastingStartTimeStore,
    private val buildFastingStateInteractor: BuildFastingStateInteractor,
    private val repository: FastingPlansChecker
) {
    /**
     * Emits again whenever the plans, the params or the stored start time change. Nothing is
     * emitted until each of the three has emitted at least once.
     */
    fun observeState(params: Flow<FastingParams>): Flow<FastingState> {
        val allFastingPlansFlow = getAllFastingPlansFlowInteractor()

        return allFastingPlansFlow
            .map { plans ->
                if (plans.isEmpty()) {
                    // An empty plan list always maps to NotStarted before the params and start
                    // time are applied.
                    FastingState.NotStarted
                } else {
                    FastingState.Plans(plans)
                }
            }
            .combine(params) { state, fastingParams -> state to fastingParams }
            .combine(prefs.startTimeFlow) { (state, fastingParams), startTime ->
                buildFastingStateInteractor(state, fastingParams, startTime)
            }
            .flowOn(kotlinx.coroutines.Dispatchers.IO)
    }
}
