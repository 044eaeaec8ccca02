/*
 * Collects a flow into an InsightsFlowCollector of kind 1, which handles pairs of categories and
 * course state; when refresh is true, consecutive equal values are dropped first.
 */
package app.insights4

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CategoriesFlowLambda(
    private val source: Flow<Any?>,
    private val refresh: Boolean,
    private val fragment: InsightsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val processed = if (refresh) source.distinctUntilChanged() else source
        processed.collect(InsightsFlowCollector(fragment, 1))
    }
}
