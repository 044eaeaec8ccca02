/*
 * Collects the flow into a ForwardingCollector built with 0, suspending until the flow ends or the
 * caller is cancelled.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

internal class CollectFlowSuspend(
    private val flow: Flow<*>,
    private val useShared: Boolean,
    private val viewModel: DashboardViewModel,
) {

    suspend fun invoke() {
       // With useShared, distinctUntilChanged drops consecutive equal values.
       val label =  if (useShared) flow.distinctUntilChanged() else flow
        label.collect(ForwardingCollector(viewModel, 0))
    }
}
