package debugmenu

import app.hooks.DebugCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConditionalFlowCollectorE(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: DebugCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) flow.distinctUntilChanged() else flow
        // Handler gets 4; distinctUntilChanged wraps the flow only when enabled is true.
        flowToUse.collect(DebugActionHandler(callback, 4))
    }
}
