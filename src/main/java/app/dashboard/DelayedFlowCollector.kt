/*
 * Forwards the values of a flow to the dashboard reducer through an EventForwarder created with 1,
 * first wrapping the flow with dq.l0_2.I1 when isDelayCollectionFlow is true.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.screens.EventForwarder
import app.state4.Effect
import app.state4.ReducerBase
import app.state4.UiEvent
import kotlinx.coroutines.flow.Flow

class DelayedFlowCollector(
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val reducer: ReducerBase<DashboardState, UiEvent, Effect>,
) {
    suspend fun collectFlow() {
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            dq.l0_2.I1(flowToCollect)
        } else {
            flowToCollect
        }
        // A new forwarder is made on each call, so calling collectFlow twice runs two separate
        // collections into the same reducer.
        val actionCollector = EventForwarder(reducer, 1)
        sharedFlowOrigin.collect(actionCollector)
    }

}
