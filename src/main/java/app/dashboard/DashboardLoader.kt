/*
 * Collects a flow into a ReadyCollector built from the view model, the batching reducer and the
 * onReady callback. The call suspends until the flow completes or the coroutine is cancelled.
 */
package app.dashboard

import animation2.ReadyCollector
import app.state4.BatchingReducer
import app.dashboard2.DashboardState
import app.state4.Effect
import app.state4.UiEvent
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

class DashboardLoader (
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val viewModel: DashboardViewModel,
    private val stateHolder: BatchingReducer<DashboardState, UiEvent, Effect>,
    private val onReady: () -> Unit
) {
    suspend fun loadDashboard() {
        // When isDelayCollectionFlow is true, the flow is first wrapped by dq.l0_2.I1; otherwise
        // it is collected as given.
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            dq.l0_2.I1(flowToCollect)
        } else {
            flowToCollect
        }
        val readyCollector = ReadyCollector(viewModel, stateHolder, onReady, 9)

        sharedFlowOrigin.collect(readyCollector)
    }

}
