/*
 * Collects source into DebugEventCollector(listener, 0), first passing it through dq.l0_2.I1 when
 * enabled.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow

suspend fun conditionalListenerFlowCollector(source: Flow<*>, enabled: Boolean, listener: DebugMenuDialog) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    flow.collect(DebugEventCollector(listener, 0))
}
