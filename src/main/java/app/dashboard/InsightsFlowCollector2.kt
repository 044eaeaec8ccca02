/*
 * Collects a flow of dashboard updates and hands each value, with the reducer, to the view model's
 * handleUpdate; invoke suspends for as long as the flow keeps emitting.
 */
package app.dashboard

import app.dashboard2.DashboardState
import app.dashboard2.UiEvent
import app.flows.filtered
import app.state4.BatchingReducer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class InsightsFlowCollector2(private val flow: Flow<Any?>, private val enabled: Boolean, private val viewModel: DashboardViewModel, private val state: BatchingReducer<DashboardState, UiEvent>) {

    internal suspend operator fun invoke(scope: CoroutineScope) {
        // When enabled, values first pass through filtered(); otherwise every raw value reaches
        // handleUpdate.
        val coldFlow = if (enabled) flow.filtered() else flow
        val flowCollector = FlowCollector<Any?> { value ->
            this@InsightsFlowCollector2.viewModel.handleUpdate(this@InsightsFlowCollector2.state, value)
        }
        coldFlow.collect(flowCollector)
    }
}
