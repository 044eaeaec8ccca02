/*
 * Collects a flow of nullable WelcomeBackMessageMapper values into a DashboardFlowCollector of
 * kind 1, built from the view model and reducer. When shared is true, the source first goes
 * through CoroutineUtils.shareIn.
 */
package app.dashboard

import coroutine.core.CoroutineUtils
import app.dashboard2.DashboardState
import app.dashboard2.UiEvent
import app.state4.ReducerBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.dashboard.DashboardViewModel

class DashboardAlertCollector(
    private val source: Flow<WelcomeBackMessageMapper?>,
    private val shared: Boolean,
    private val viewModel: DashboardViewModel,
    private val collector: ReducerBase<DashboardState, UiEvent>,
) {
    suspend fun collect(scope: CoroutineScope) {
        // When shared is false, the source is collected directly with no sharing step.
        val flow = if (shared) CoroutineUtils.shareIn(source) else source
        flow.collect(DashboardFlowCollector(viewModel, collector, 1))
    }
}
