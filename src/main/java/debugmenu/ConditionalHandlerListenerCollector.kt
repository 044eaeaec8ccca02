package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalHandlerListenerCollector(source: Flow<*>, enabled: Boolean, handler: AppCompatActivity, listener: DebugMenuInitializer) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    // Same handler and listener as conditionalListenerCollector, but mode 2.
    flow.collect(DebugMenuAction(handler, listener, 2))
}
