package debugmenu

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * When enabled, the source is passed through distinctUntilChanged before collection; otherwise it is
 * collected as is.
 */
suspend fun conditionalFlowCollector(source: Flow<*>, enabled: Boolean, handler: AppCompatActivity) {
    val flow = if (enabled) source.distinctUntilChanged() else source
    flow.collect(DebugActionHandler(handler, 0))
}
