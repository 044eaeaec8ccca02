package app.hydration.history2

import app.actions.SwitchingLambda
import coroutine.core.l0_2
import historyui.CollectTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tech.torravel.fastingapp.ui.hydration.history.HydrationHistoryFragment

/**
 * Collects a flow for the hydration history fragment and hands each value to a SwitchingLambda
 * built from the handler, case 2 and the fragment. When reverse is set, the flow is first wrapped
 * by l0_2.I1.
 */
class HydrationHistoryCollectLambda(
    private val flow: Flow<*>,
    private val reverse: Boolean,
    private val handler: CollectTarget,
    private val fragment: HydrationHistoryFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = if (reverse) l0_2.I1(flow) else flow
        source.collect(SwitchingLambda(handler, 2, fragment))
    }
}
