/*
 * Stateless collector that discards every HydrationHistoryDay it receives.
 */
package app.hydration3

import kotlinx.coroutines.flow.FlowCollector

object ObjectCollector : FlowCollector<HydrationHistoryDay?> {
    override suspend fun emit(value: HydrationHistoryDay?) {
    }
}
