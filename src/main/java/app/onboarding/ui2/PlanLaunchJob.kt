package app.onboarding.ui2

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.onboarding.plans.PlanViewModel

class PlanLaunchJob(
    private val flow: Flow<Any?>,
    private val shared: Boolean,
    private val viewModel: PlanViewModel
) {
    /**
     * Suspends until the source completes; when shared is true, flow is first wrapped by distinctUntilChanged
     * before collection.
     */
    suspend operator fun CoroutineScope.invoke() {
        val source = if (shared) flow.distinctUntilChanged() else flow
        source.collect(ViewStateCollector(25, viewModel))
    }
}
