/*
 * Collects a flow into a fresh EventEmitter in mode 0 bound to the fragment, optionally dropping
 * consecutive equal values first.
 */
package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class DashboardCollector (
    private val flowToCollect: Flow<Any?>,
    private val isDelayCollectionFlow: Boolean,
    private val owner: DashboardFragment
) {
    suspend fun collectEvents() {
        // With isDelayCollectionFlow set, repeated values such as true, true reach the emitter
        // only once.
        val sharedFlowOrigin: Flow<Any?> = if (isDelayCollectionFlow) {
            flowToCollect.distinctUntilChanged()
        } else {
            flowToCollect
        }
        val fastingToolHandler = EventEmitter(
            owner, 0
        )

        sharedFlowOrigin.collect(fastingToolHandler)
    }

}
