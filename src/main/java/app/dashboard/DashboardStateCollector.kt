/*
 * Follows the DashboardAlertCollector pattern for a Boolean flow. The source is passed through
 * CoroutineUtils.shareIn when shared is true, then collected into a DashboardFlowCollector of kind
 * 0 built with the view model and reducer.
 */
package app.dashboard

import coroutine.core.CoroutineUtils
import app.dashboard2.DashboardState
import app.dashboard2.UiEvent
import app.state4.ReducerBase
import app.state4.ViewModelHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

class DashboardStateCollector(
    private val source: Flow<Boolean>,
    private val shared: Boolean,
    private val viewModel: DashboardViewModel,
    private val collector: ReducerBase<DashboardState, UiEvent>,
) {
    suspend fun collect(scope: CoroutineScope) {
        val flow = if (shared) CoroutineUtils.shareIn(source) else source
        // Kind 0 here, unlike the kind 1 used for the welcome-back flow.
        flow.collect(DashboardFlowCollector(viewModel, collector, 0))
    }
}
