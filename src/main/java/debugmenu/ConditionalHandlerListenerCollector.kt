/*
 * Collects source into DebugMenuAction(handler, listener, 2), first passing it through dq.l0_2.I1
 * when enabled is true.
 */
package debugmenu

import app.hooks.Handler
import kotlinx.coroutines.flow.Flow

suspend fun conditionalHandlerListenerCollector(source: Flow<*>, enabled: Boolean, handler: Handler, listener: DebugMenuDialog) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    flow.collect(DebugMenuAction(handler, listener, 2))
}
