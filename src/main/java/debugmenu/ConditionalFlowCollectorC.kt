/*
 * Sends each value of the flow to a DebugEventCollector built with the callback and 1, passing it
 * through dq.l0_2.I1 first when enabled is true.
 */
package debugmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ConditionalFlowCollectorC(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: PersonalAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) dq.l0_2.I1(flow) else flow
        flowToUse.collect(DebugEventCollector(callback, 1))
    }
}
