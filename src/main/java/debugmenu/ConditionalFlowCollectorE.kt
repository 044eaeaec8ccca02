/*
 * Collects the flow into a DebugActionHandler built with the callback and 4, and routes the flow
 * through dq.l0_2.I1 first only when enabled is true.
 */
package debugmenu

import app.hooks.DebugCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class ConditionalFlowCollectorE(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: DebugCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) dq.l0_2.I1(flow) else flow
        flowToUse.collect(DebugActionHandler(callback, 4))
    }
}
