/*
 * Sends each value of the flow to a DebugActionHandler built with the callback and 3; when enabled
 * is true, the flow first passes through dq.l0_2.I1.
 */
package debugmenu

import app.hooks.DebugCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ConditionalFlowCollectorB(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: DebugCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) dq.l0_2.I1(flow) else flow
        flowToUse.collect(DebugActionHandler(callback, 3))
    }
}
