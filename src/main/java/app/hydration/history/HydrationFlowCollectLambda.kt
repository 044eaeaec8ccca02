/*
 * Suspend lambda that collects a Float flow into IndexedCollector(16, fragment). When distinct is
 * true, consecutive equal values are dropped first, so 1.5, 1.5, 2.0 reaches the collector as 1.5,
 * 2.0.
 */
package app.hydration.history

import collectors.IndexedCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.fastingapp.ui.hydration.daily_history.HydrationDailyHistoryFragment

class HydrationFlowCollectLambda(
    private val flow: Flow<Float>,
    private val distinct: Boolean,
    private val fragment: HydrationDailyHistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (distinct) flow.distinctUntilChanged() else flow
        // collect suspends until the flow completes or the caller's coroutine is cancelled.
        source.collect(IndexedCollector(16, fragment))
    }
}
