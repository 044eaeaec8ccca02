/*
 * Collects result values, optionally conflated, with the collector's kind 1 branch, which only
 * checks each value's type.
 */
package paywall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class ResultFlowJob(
    val flow: Flow<Any?>,
    val conflate: Boolean,
    val owner: PaywallHost
) {

    suspend fun run() {
        val source = if (conflate) flow.conflate() else flow
        source.collect(PurchaseEventCollector(owner, 1))
    }
}
