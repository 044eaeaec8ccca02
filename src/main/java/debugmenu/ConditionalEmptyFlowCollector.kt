/*
 * Drains source into an IgnoringCollector, dropping consecutive duplicates first only when
 * enabled.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalEmptyFlowCollector(source: Flow<*>, enabled: Boolean) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    flow.collect(IgnoringCollector())
}
