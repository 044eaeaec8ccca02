package app.hydration3

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.fasting.events2.HydrationInfo
import store.StateStore
import tech.torravel.fastingapp.ui.hydration.HydrationViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class HydrationLogLoader(
    private val time: LocalDateTime,
    private val flow: Flow<HydrationInfo>,
    private val viewModel: HydrationViewModel,
    private val stateStore: StateStore,
    private val wrapFlow: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When wrapFlow is false the source flow is collected as is.
        val result = if (wrapFlow) flow.distinctUntilChanged() else flow
        // Suspends until the flow completes; each emission is handled in order by one collector.
        result.collect(
            HydrationLogCollector(
                viewModel,
                stateStore,
                time
            )
        )
    }
}
