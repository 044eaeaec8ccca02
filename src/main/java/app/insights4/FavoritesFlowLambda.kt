/*
 * Collects a flow into an InsightsFlowCollector of kind 0, which rebuilds the toolbar buttons from
 * a Boolean; when refresh is true, consecutive equal values are skipped.
 */
package app.insights4

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FavoritesFlowLambda(
    private val source: Flow<Any?>,
    private val refresh: Boolean,
    private val fragment: InsightsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val target = if (refresh) source.distinctUntilChanged() else source
        target.collect(InsightsFlowCollector(fragment, 0))
    }
}
