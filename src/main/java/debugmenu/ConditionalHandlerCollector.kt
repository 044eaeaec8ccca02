package debugmenu

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun conditionalHandlerCollector(source: Flow<*>, enabled: Boolean, handler: AppCompatActivity) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    // Identical to conditionalFlowCollector except the handler mode is 1.
    flow.collect(DebugActionHandler(handler, 1))
}
