/*
 * Collects source into DebugMenuAction(handler, listener, 1), first passing it through dq.l0_2.I1
 * when enabled.
 */
package debugmenu

import app.hooks.Handler
import kotlinx.coroutines.flow.Flow

suspend fun conditionalListenerCollector(source: Flow<*>, enabled: Boolean, handler: Handler, listener: DebugMenuDialog) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    flow.collect(DebugMenuAction(handler, listener, 1))
}
