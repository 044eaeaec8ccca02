package debugmenu

import app.hooks.DebugCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConditionalFlowCollector2(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: DebugCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) flow.distinctUntilChanged() else flow
        // Suspends until the flow completes or is cancelled; distinctUntilChanged wraps it only when
        // enabled.
        flowToUse.collect(DebugActionHandler(callback, 2))
    }
}
