/*
 * Forwards the values of a flow to the dashboard reducer through an EventForwarder created with 2,
 * first wrapping the flow with dq.l0_2.I1 when isDelayCollectionFlow is true. It differs from
 * DelayedFlowCollector only in that forwarder argument.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.screens.EventForwarder
import app.state4.Effect
import app.state4.ReducerBase
import app.state4.UiEvent
import kotlinx.coroutines.flow.Flow

class InsightsFlowCollector(
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val stateHolder: ReducerBase<DashboardState, UiEvent, Effect>
) {
    suspend fun collectInsights() {
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            dq.l0_2.I1(flowToCollect)
        } else {
            flowToCollect
        }
        val actionCollector = EventForwarder(stateHolder, 2)
        sharedFlowOrigin.collect(actionCollector)
    }

}
