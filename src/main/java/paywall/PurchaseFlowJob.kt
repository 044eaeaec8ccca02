/*
 * Collects purchase results, optionally conflated to keep only the newest pending one, with the
 * collector's purchase branch (kind 0).
 */
package paywall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class PurchaseFlowJob(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val owner: PaywallHost
) {

    suspend fun run() {
        val source = if (conflate) flow.conflate() else flow
        source.collect(PurchaseEventCollector(owner, 0))
    }
}
