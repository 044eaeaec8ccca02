/*
 * Feeds every value of source to a DebugStateCollector for the model, skipping consecutive
 * duplicates only when enabled.
 */
package debugmenu

import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.debug_mode.DebugMenuViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectPeriod(source: Flow<*>, enabled: Boolean, model: DebugMenuViewModel) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    flow.collect(DebugStateCollector(model, 2))
}
