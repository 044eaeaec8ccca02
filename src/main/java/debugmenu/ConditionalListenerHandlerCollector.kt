package debugmenu

import tech.torravel.fastingapp.ui.debug_mode.DebugMenuInitializer
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalListenerHandlerCollector(source: Flow<*>, enabled: Boolean, listener: DebugMenuInitializer, handler: AppCompatActivity) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    // The listener comes before the handler here, unlike in modes 1 and 2.
    flow.collect(DebugMenuAction(listener, handler, 3))
}
