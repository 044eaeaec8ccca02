package app.dashboard

import coroutine.core.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ShareableFlowCollector(
    private val source: Flow<Throwable?>,
    private val shared: Boolean,
    private val fragment: DashboardFragment,
) {
    /**
     * When shared is true, the source goes through CoroutineUtils.shareIn before being collected.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow = if (shared) CoroutineUtils.shareIn(source) else source
        flow.collect(EventEmitter(fragment, 1))
    }
}
