package debugmenu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ConditionalFlowCollectorD(
    private val flow: Flow<Any?>,
    private val enabled: Boolean,
    private val callback: PersonalAction
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flowToUse = if (enabled) flow.distinctUntilChanged() else flow
        // Same wiring as ConditionalFlowCollectorC, except DebugEventCollector gets 2 instead of
        // 1.
        flowToUse.collect(DebugEventCollector(callback, 2))
    }
}
