/*
 * Collects source into DebugActionHandler(handler, 0), first passing it through dq.l0_2.I1 when
 * enabled.
 */
package debugmenu

import app.hooks.Handler
import kotlinx.coroutines.flow.Flow

suspend fun conditionalFlowCollector(source: Flow<*>, enabled: Boolean, handler: Handler) {
    val flow = if (enabled) dq.l0_2.I1(source) else source
    flow.collect(DebugActionHandler(handler, 0))
}
