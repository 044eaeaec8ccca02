package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalListenerFlowCollector(source: Flow<*>, enabled: Boolean, listener: DebugMenuInitializer) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    // The dialog receives every item from whichever flow was chosen.
    flow.collect(DebugEventCollector(listener, 0))
}
