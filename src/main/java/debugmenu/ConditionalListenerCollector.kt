package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalListenerCollector(source: Flow<*>, enabled: Boolean, handler: AppCompatActivity, listener: DebugMenuInitializer) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    // Mode 1 here; mode 2 and mode 3 have separate entry points.
    flow.collect(DebugMenuAction(handler, listener, 1))
}
