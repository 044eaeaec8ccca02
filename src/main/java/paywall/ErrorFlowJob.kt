/*
 * Collects the flow, conflated on request so a slow collector sees only the latest value, and
 * routes each value to the collector's billing-event branch (kind 3).
 */
package paywall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class ErrorFlowJob(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val owner: PaywallHost
) {

    suspend fun run() {
        val source = if (conflate) flow.conflate() else flow
        source.collect(PurchaseEventCollector(owner, 3))
    }
}
