package app.dashboard

import kotlinx.coroutines.flow.Flow

class DashboardCollector (
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val owner: DashboardFragment
) {
    suspend fun collectEvents() {
        // The flow is wrapped only when isDelayCollectionFlow is true.
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            dq.l0_2.I1(flowToCollect)
        } else {
            flowToCollect
        }
        // Kind 0 requires Boolean values. True dispatches OnNewTriggerGot.
        val fastingToolHandler = EventEmitter(
            owner, 0
        )

        sharedFlowOrigin.collect(fastingToolHandler)
    }

}
