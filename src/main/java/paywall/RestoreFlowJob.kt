/*
 * Collects restore states, optionally conflated so only the newest pending state is handled, with
 * the collector's restore branch (kind 2).
 */
package paywall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class RestoreFlowJob(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val owner: PaywallHost
) {

    suspend fun run() {
        val source = if (conflate) flow.conflate() else flow
        source.collect(PurchaseEventCollector(owner, 2))
    }
}
