/*
 * Collects source into DebugMenuAction with listener before handler and 3, first passing it
 * through dq.l0_2.I1 when enabled.
 */
package debugmenu

import app.hooks.Handler
import kotlinx.coroutines.flow.Flow

suspend fun conditionalListenerHandlerCollector(source: Flow<*>, enabled: Boolean, listener: DebugMenuDialog, handler: Handler) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    flow.collect(DebugMenuAction(listener, handler, 3))
}
