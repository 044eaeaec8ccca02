package app.dashboard

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ShareableFlowCollector(
    private val source: Flow<Any?>,
    private val shared: Boolean,
    private val fragment: DashboardFragment,
) {
    /**
     * When shared is true, the source goes through distinctUntilChanged before being collected.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow = if (shared) source.distinctUntilChanged() else source
        flow.collect(EventEmitter(fragment, 1))
    }
}
