/*
 * Feeds the user flow into a ViewStateCollector bound to target, optionally skipping consecutive
 * equal values; run suspends while collection lasts.
 */
package app.viewmodel

import app.ui.collectors.ViewStateCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.Flow

class CollectUserFlowJob(
    private val flow: Flow<Any?>,
    private val useLatestOnly: Boolean,
    private val target: DataSyncSection,
) {
    suspend fun run() {
        val sourceFlow = if (useLatestOnly) flow.distinctUntilChanged() else flow
        sourceFlow.collect(ViewStateCollector(10, target))
    }
}
