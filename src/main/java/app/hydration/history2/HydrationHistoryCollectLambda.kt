package app.hydration.history2

import app.actions.SwitchingLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import historyui.CollectTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment

class HydrationHistoryCollectLambda(
    private val flow: Flow<*>,
    private val reverse: Boolean,
    private val handler: CollectTarget,
    private val fragment: HydrationHistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With reverse set, the flow is wrapped by distinctUntilChanged; otherwise it is collected as given.
        val source = if (reverse) flow.distinctUntilChanged() else flow
        // Suspends until the flow completes or the scope is cancelled. Each value goes to
        // SwitchingLambda case 2.
        source.collect(SwitchingLambda(handler, 2, fragment))
    }
}
