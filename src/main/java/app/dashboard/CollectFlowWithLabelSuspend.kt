/*
 * Mirrors CollectFlowSuspend but passes 1 to ForwardingCollector; with useShared, consecutive
 * equal values are skipped, and collection suspends until the flow ends.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class CollectFlowWithLabelSuspend(
    private val flow: Flow<*>,
    private val useShared: Boolean,
    private val viewModel: DashboardViewModel,
) {

    suspend fun invoke() {
        val label = if (useShared) flow.distinctUntilChanged() else flow
        label.collect(ForwardingCollector(viewModel, 1))
    }
}
